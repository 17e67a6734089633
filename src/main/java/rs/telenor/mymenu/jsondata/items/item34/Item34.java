package rs.telenor.mymenu.jsondata.items.item34;

import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.ShapeJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 34
 */
public class Item34 extends ItemData {
    /**
     * Item35 and Item36 extend this class, so adding, removing or renaming a field here changes
     * how they are read too.
     */
    public String title;
    public String titleSize;
    public String titleColor;
    public String description;
    public String descriptionSize;
    public String descriptionColor;
    public String image;
    public String size;
    public String widthPercent;
    public String imagePosition;
    public String align;
    public LinkJSON link;
    public ShapeJSON shape;
}
