/*
 * Item payload of a title, key-value entries, links and a specification date held as an unparsed
 * string.
 */
package rs.telenor.mymenu.jsondata.items.item21;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item21 extends ItemData {
public LinkedList<KeyValJSON> keyVals;
public LinkedList<LinkJSON> links;
public String specificationDate;
public String title;
}
