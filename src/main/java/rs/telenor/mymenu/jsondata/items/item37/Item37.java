package rs.telenor.mymenu.jsondata.items.item37;

import rs.telenor.mymenu.jsondata.elements.ButtonJSON;
import rs.telenor.mymenu.jsondata.elements.TextJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 37
 */

public class Item37 extends ItemData {
    /**
     * There are two separate text blocks, and their JSON keys must be exactly text1 and text2.
     */
    public TextJSON text1;
    public ButtonJSON button;
    public TextJSON text2;
}
