/*
 * Content for card id "4": title, text and key-value rows; no fields carry key annotations.
 */
package rs.telenor.mymenu.jsondata.cards.card4;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.cards.CardData;
import rs.telenor.mymenu.jsondata.elements.KeyValJSON;

public class Card4 extends CardData {
	
	public String title;
	public String content;
	public LinkedList<KeyValJSON> keyVals;
}
