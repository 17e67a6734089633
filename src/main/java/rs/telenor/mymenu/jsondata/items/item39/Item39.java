package rs.telenor.mymenu.jsondata.items.item39;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 39
 */
public class Item39 extends ItemData {
    /**
     * Item40 extends this class, so changing a field here also changes how Item40 is read.
     */
    public LinkedList<InputJSON> inputs;
    public LinkJSON link;
    public String autoSubmitUrl;
}
