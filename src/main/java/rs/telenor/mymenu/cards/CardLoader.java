/*
 * Sends a card description to the controller for its type. startCard returns at once if
 * Card.isAnyShown is set. Otherwise it reports any configured stat URL, Firebase event and Google
 * Analytics event, then constructs the controller that matches cardJSON.id, casting
 * cardJSON.cardData to that type's data class. The new controller instance is not kept here.
 */
package rs.telenor.mymenu.cards;

import android.content.Context;

import rs.telenor.mymenu.firebase.FirebaseController;
import rs.telenor.mymenu.firebase.GoogleAnalyticsController;
import rs.telenor.mymenu.jsondata.cards.CardJSON;
import rs.telenor.mymenu.jsondata.cards.card1.Card1;
import rs.telenor.mymenu.jsondata.cards.card2.Card2;
import rs.telenor.mymenu.jsondata.cards.card4.Card4;
import rs.telenor.mymenu.jsondata.cards.card5.Card5;
import rs.telenor.mymenu.jsondata.cards.card6.Card6;
import rs.telenor.mymenu.jsondata.cards.card7.Card7;
import rs.telenor.mymenu.jsondata.cards.card8.Card8;
import rs.telenor.mymenu.net.StatManager;

public class CardLoader {

    public static void startCard(Context context, CardJSON cardJSON) {
        // Nothing is logged and no controller is created while Card.isAnyShown is true.
        if (Card.isAnyShown) return;
        // Each tracking call is optional and independent, and all of them run before the id is
        // checked.
        if (cardJSON.statUrl!=null) StatManager.executeStat(cardJSON.statUrl);
        if (cardJSON.firebaseEvent!=null) FirebaseController.logEvent(cardJSON.firebaseEvent);
        if (cardJSON.googleAnalyticsEvent!=null) GoogleAnalyticsController.sendEvent(GoogleAnalyticsController.application, cardJSON.googleAnalyticsEvent);

        // The id is compared without regard to case. An id with no branch here, such as "3",
        // starts no card, but the events above have already been sent for it.
        if (cardJSON.id.equalsIgnoreCase("1")) {
            new Card1Controller(context, (Card1) cardJSON.cardData);
        } else if (cardJSON.id.equalsIgnoreCase("2")) {
            new Card2Controller(context, (Card2) cardJSON.cardData);
        } else if (cardJSON.id.equalsIgnoreCase("4")) {
            new Card4Controller(context, (Card4) cardJSON.cardData);
        } else if (cardJSON.id.equalsIgnoreCase("5")) {
            new Card5Controller(context, (Card5) cardJSON.cardData);
        } else if (cardJSON.id.equalsIgnoreCase("6")) {
            new Card6Controller(context, (Card6) cardJSON.cardData);
        } else if (cardJSON.id.equalsIgnoreCase("7")) {
            new Card7Controller(context, (Card7) cardJSON.cardData);
        } else if (cardJSON.id.equalsIgnoreCase("8")) {
            new Card8Controller(context, (Card8) cardJSON.cardData);
        }
    }
}
