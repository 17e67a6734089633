/*
 * Item payload of a title, a content string and a list of key-value entries.
 */
package rs.telenor.mymenu.jsondata.items.item23;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item23 extends ItemData {
public String content;
public LinkedList<KeyValJSON> keyVals;
public String title;
}
