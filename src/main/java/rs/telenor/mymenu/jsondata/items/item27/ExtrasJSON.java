package rs.telenor.mymenu.jsondata.items.item27;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 27
 */
public class ExtrasJSON {
    /**
     * The JSON keys are the field names, and any key that is absent stays null.
     */
    public String title;
    public String description;
    public String url;
}
