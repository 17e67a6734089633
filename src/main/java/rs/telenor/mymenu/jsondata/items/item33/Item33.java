package rs.telenor.mymenu.jsondata.items.item33;

import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 33
 */
public class Item33 extends ItemData {
    public String title;
    /**
     * Sizes and colors are kept as strings, and this class does no conversion.
     */
    public String titleSize;
    public String titleColor;
    public String subtitle;
    public String subtitleSize;
    public String subtitleColor;
    public String image;
    public LinkJSON link;
}
