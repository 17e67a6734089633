package rs.telenor.mymenu.jsondata.items.item28;

import rs.telenor.mymenu.jsondata.elements.TableJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 28
 */
public class Item28 extends ItemData {
    /**
     * The whole item is one table, which is null if the response leaves it out.
     */
    public TableJSON table;
}
