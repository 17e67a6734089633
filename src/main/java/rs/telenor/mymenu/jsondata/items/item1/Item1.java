/*
 * The largest item payload: a title and a content string, plus optional sub-blocks (an antrfile
 * block, a dismiss control and an image) and many lists of inputs, key-value entries, links,
 * offers and sliders. Each field is read from the JSON key of the same name.
 */
package rs.telenor.mymenu.jsondata.items.item1;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.ImageElementJSON;
import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.OfferJSON;
import rs.telenor.mymenu.jsondata.elements.SliderJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item1 extends ItemData {
@SerializedName("antrfile")
public Antrfile antrfile;
@SerializedName("bottomInputs")
public LinkedList<InputJSON> bottomInputs;
@SerializedName("content")
public String content;
@SerializedName("dismissable")
public Dismissable dismissable;
@SerializedName("image")
public ImageElementJSON image;
@SerializedName("inputs")
public LinkedList<InputJSON> inputs;
@SerializedName("keyVals")
public LinkedList<KeyValJSON> keyVals;
@SerializedName("links")
public LinkedList<LinkJSON> links;
/**
 * Under Gson, a key missing from the JSON leaves these booleans false and leaves every list or
 * object field null, so check them before use.
 */
@SerializedName("marginBottom")
public boolean marginBottom;
@SerializedName("marginTop")
public boolean marginTop;
@SerializedName("offers")
public LinkedList<OfferJSON> offers;
@SerializedName("offersWithLinks")
public LinkedList<OfferJSON> offersWithLinks;
@SerializedName("sliders")
public LinkedList<SliderJSON> sliders;
@SerializedName("slidersWithOutsideData")
public LinkedList<SliderJSON> slidersWithOutsideData;
@SerializedName("title")
public String title;
}
