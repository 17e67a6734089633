/*
 * Item payload with no title: a content string plus lists of inputs, key-value entries, links and
 * sliders, none of them with @SerializedName annotations.
 */
package rs.telenor.mymenu.jsondata.items.item24;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.SliderJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item24 extends ItemData {
public String content;
public LinkedList<InputJSON> inputs;
public LinkedList<KeyValJSON> keyVals;
public LinkedList<LinkJSON> links;
public LinkedList<SliderJSON> sliders;
}
