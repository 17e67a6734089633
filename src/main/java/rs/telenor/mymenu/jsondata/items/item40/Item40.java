package rs.telenor.mymenu.jsondata.items.item40;

import rs.telenor.mymenu.jsondata.items.item39.Item39;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 40
 */
public class Item40 extends Item39 {
}
