package rs.telenor.mymenu.jsondata.items.item31;

import rs.telenor.mymenu.jsondata.elements.FlagsJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 31
 */
public class Item31 extends ItemData {
    public String title;
    public LinkJSON link;
    public String description;
    /**
     * The snake_case name is itself the JSON key, because there is no SerializedName.
     */
    public String device_name;
    public FlagsJSON flags;
    public String image;
}
