package rs.telenor.mymenu.jsondata.items.item27;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 27
 */
public class MinInNetworkJSON {
    /**
     * The value is held as text, and nothing here converts it to a number.
     */
    public String title;
    public String value;
}
