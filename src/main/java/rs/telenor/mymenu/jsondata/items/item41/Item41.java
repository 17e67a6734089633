package rs.telenor.mymenu.jsondata.items.item41;

import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 41
 */
public class Item41 extends ItemData {
    /**
     * The status is a free string, and no set of values is enforced here.
     */
    public String status;
    public String title;
    public String description;
    public LinkJSON link;
}
