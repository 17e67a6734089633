/*
 * Content for card id "5": title, text, links and inputs, plus a Firebase event of its own,
 * separate from the one on the enclosing CardJSON.
 */
package rs.telenor.mymenu.jsondata.cards.card5;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.cards.CardData;
import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.firebase.FirebaseEvent;

public class Card5 extends CardData {

	@SerializedName("title")
	public String title;
	@SerializedName("content")
	public String content;
	@SerializedName("links")
	public LinkedList<LinkJSON> links;
	@SerializedName("inputs")
	public LinkedList<InputJSON> inputs;
	/**
	 * Read from this card's data, not from the card wrapper.
	 */
	@SerializedName("firebaseEvent")
	public FirebaseEvent firebaseEvent;
}
