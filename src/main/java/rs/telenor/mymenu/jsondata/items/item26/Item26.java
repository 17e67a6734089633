package rs.telenor.mymenu.jsondata.items.item26;

import rs.telenor.mymenu.jsondata.items.ItemData;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 26
 */
public class Item26 extends ItemData {
    /**
     * There is no SerializedName here, so each JSON key is the field name itself, and renaming a
     * field leaves it unfilled.
     */
    public String title;
    public String titleColor;
    public String titleSize;
    public String collapsed;
    public String backgroundColor;
    public String textColor;
    public String bottomLineColor;
    public String bottomLine;
    public ElementsJSON elements;
}
