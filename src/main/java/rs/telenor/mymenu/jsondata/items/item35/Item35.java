package rs.telenor.mymenu.jsondata.items.item35;

import rs.telenor.mymenu.jsondata.items.item34.Item34;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 35
 */
public class Item35 extends Item34 {
}
