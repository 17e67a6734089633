package rs.telenor.mymenu.jsondata.items.item36;

import rs.telenor.mymenu.jsondata.items.item34.Item34;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 36
 */
public class Item36 extends Item34 {
}
