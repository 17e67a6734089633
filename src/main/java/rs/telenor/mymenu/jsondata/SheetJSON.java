/*
 * Describes one sheet: its id, title, apiUrl, tracking data, an optional card and its item list.
 * After Gson fills the fields, parse() must be called so each ItemJSON converts its raw data;
 * reading item content before that sees unparsed items.
 */
package rs.telenor.mymenu.jsondata;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.cards.CardJSON;
import rs.telenor.mymenu.jsondata.firebase.FirebaseEvent;
import rs.telenor.mymenu.jsondata.googleanalytics.GoogleAnalyticsEvent;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.stat.Stat;

public class SheetJSON {

	@SerializedName("id")
	public String id;
	@SerializedName("title")
	public String title;
	@SerializedName("apiUrl")
	public String apiUrl;
	@SerializedName("stat")
	public Stat stat;
	@SerializedName("firebaseEvent")
	public FirebaseEvent firebaseEvent;
	@SerializedName("googleAnalyticsEvent")
	public GoogleAnalyticsEvent googleAnalyticsEvent;
	@SerializedName("card")
	public CardJSON card;
	@SerializedName("items")
	public LinkedList<ItemJSON> items;
	public boolean isAdhoc;
	
	public void parse() {
		// Null items mean there is nothing to parse.
		if(items != null) {
			for(ItemJSON item : items) {
				item.parseData();
			}
		}
	}
}
