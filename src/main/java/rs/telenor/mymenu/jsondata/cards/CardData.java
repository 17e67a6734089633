/*
 * Abstract base so CardJSON.cardData can hold any parsed card type.
 */
package rs.telenor.mymenu.jsondata.cards;

public abstract class CardData {

	public CardData() {
		
	}
}
