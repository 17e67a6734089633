/*
 * Describes a card whose template-specific content arrives as raw JSON in data. parseData()
 * converts data into the concrete CardData class chosen by id and stores it in cardData, so
 * cardData stays unset until that call.
 */
package rs.telenor.mymenu.jsondata.cards;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import rs.telenor.mymenu.jsondata.cards.card1.Card1;
import rs.telenor.mymenu.jsondata.cards.card2.Card2;
import rs.telenor.mymenu.jsondata.cards.card4.Card4;
import rs.telenor.mymenu.jsondata.cards.card5.Card5;
import rs.telenor.mymenu.jsondata.cards.card6.Card6;
import rs.telenor.mymenu.jsondata.cards.card7.Card7;
import rs.telenor.mymenu.jsondata.cards.card8.Card8;
import rs.telenor.mymenu.jsondata.firebase.FirebaseEvent;
import rs.telenor.mymenu.jsondata.googleanalytics.GoogleAnalyticsEvent;
import rs.telenor.mymenu.util.JSONParser;

public class CardJSON {
	
	@SerializedName("id")
	public String id;
	@SerializedName("template")
	public String template;
	@SerializedName("statUrl")
	public String statUrl;
	@SerializedName("data")
	public JsonElement data;
	@SerializedName("firebaseEvent")
	public FirebaseEvent firebaseEvent;
	@SerializedName("googleAnalyticsEvent")
	public GoogleAnalyticsEvent googleAnalyticsEvent;
	
	public CardData cardData;
	
	/**
	 * Keys on id, not template: "1", "2", "4", "5", "6", "7" and "8" each give the Card class of
	 * that number; any other id, "3" included, leaves cardData as it was. id must be non-null
	 * because equals is called on it.
	 */
	public void parseData() {
		if(id.equals("1")) {
			cardData = JSONParser.parse(data, Card1.class);
		} else if(id.equals("2")) {
			cardData = JSONParser.parse(data, Card2.class);
		} else if(id.equals("4")){
			cardData = JSONParser.parse(data, Card4.class);
		} else if(id.equals("5")) {
			cardData = JSONParser.parse(data, Card5.class);
		} else if(id.equals("6")) {
			cardData = JSONParser.parse(data, Card6.class);
		} else if(id.equals("7")) {
			cardData = JSONParser.parse(data, Card7.class);
		} else if(id.equals("8")) {
			cardData = JSONParser.parse(data, Card8.class);
		}
	}
}
