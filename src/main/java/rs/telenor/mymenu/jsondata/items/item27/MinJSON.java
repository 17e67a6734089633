package rs.telenor.mymenu.jsondata.items.item27;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 27
 * The same title and value string pair as MinInNetworkJSON.
 */
public class MinJSON extends MinInNetworkJSON {
}
