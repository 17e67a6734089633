/*
 * Content for card id "2": title, text, a street address, coordinates kept as lat and lng strings,
 * and links.
 */
package rs.telenor.mymenu.jsondata.cards.card2;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.cards.CardData;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;

public class Card2 extends CardData {
	
	@SerializedName("title")
	public String title;
	@SerializedName("content")
	public String content;
	@SerializedName("address")
	public String address;
	/**
	 * Coordinates stay strings; convert them before any numeric use.
	 */
	@SerializedName("lat")
	public String lat;
	@SerializedName("lng")
	public String lng;
	@SerializedName("links")
	public LinkedList<LinkJSON> links;
}
