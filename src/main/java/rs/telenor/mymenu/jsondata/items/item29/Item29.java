package rs.telenor.mymenu.jsondata.items.item29;

import rs.telenor.mymenu.jsondata.items.ItemData;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 29
 */
public class Item29 extends ItemData {
    /**
     * Colors are kept as raw strings, with no parsing or checking in this class.
     */
    public String title;
    public String content;
    public String backgroundColor;
}
