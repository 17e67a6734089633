package rs.telenor.mymenu.jsondata.items.item27;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 27
 */
public class SubscriptionJSON {
    /**
     * This has the same title and value string pair as MinInNetworkJSON, and absent keys stay
     * null.
     */
    public String title;
    public String value;
}
