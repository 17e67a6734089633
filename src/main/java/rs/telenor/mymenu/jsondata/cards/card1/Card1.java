/*
 * Content for card id "1": title, body text, one image, and ordered lists of sliders, key-value
 * rows, links and inputs, filled from CardJSON.data by JSONParser.parse when parseData sees that
 * id.
 */
package rs.telenor.mymenu.jsondata.cards.card1;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.cards.CardData;
import rs.telenor.mymenu.jsondata.elements.ImageElementJSON;
import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.SliderJSON;

public class Card1 extends CardData {
	
	@SerializedName("title")
	public String title;
	@SerializedName("content")
	public String content;
	@SerializedName("image")
	public ImageElementJSON image;
	/**
	 * Slider elements in the order the JSON lists them.
	 */
	@SerializedName("sliders")
	public LinkedList<SliderJSON> sliders;
	@SerializedName("keyVals")
	public LinkedList<KeyValJSON> keyVals;
	@SerializedName("links")
	public LinkedList<LinkJSON> links;
	@SerializedName("inputs")
	public LinkedList<InputJSON> inputs;
}
