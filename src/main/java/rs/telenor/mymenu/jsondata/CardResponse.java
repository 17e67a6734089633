/*
 * Wraps the single card object returned under the "card" key.
 */
package rs.telenor.mymenu.jsondata;

import com.google.gson.annotations.SerializedName;

import rs.telenor.mymenu.jsondata.cards.CardJSON;

public class CardResponse {

	@SerializedName("card")
	public CardJSON card;
}
