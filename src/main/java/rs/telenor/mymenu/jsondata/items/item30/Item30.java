package rs.telenor.mymenu.jsondata.items.item30;

import rs.telenor.mymenu.jsondata.elements.FlagsJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 30
 */
public class Item30 extends ItemData {
    /**
     * The JSON keys are the field names, and a missing flags or link object stays null.
     */
    public String image;
    public String title;
    public LinkJSON link;
    public String description;
    public FlagsJSON flags;
}
