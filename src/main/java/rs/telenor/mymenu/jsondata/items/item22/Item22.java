/*
 * Item payload holding nothing but a list of key-value entries.
 */
package rs.telenor.mymenu.jsondata.items.item22;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item22 extends ItemData {
public LinkedList<KeyValJSON> keyVals;
}
