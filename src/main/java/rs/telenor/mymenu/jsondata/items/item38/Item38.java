package rs.telenor.mymenu.jsondata.items.item38;

import rs.telenor.mymenu.jsondata.items.ItemData;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 38
 */

public class Item38 extends ItemData {
    /**
     * This item uses its own table type, not the shared TableJSON.
     */
    public Item38Table table;
}
