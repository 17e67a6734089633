/*
 * Holds an event's type and raw JSON properties; getType lowercases the three known type names.
 */
package rs.telenor.mymenu.jsondata.firebase;

import com.google.gson.JsonObject;

public class FirebaseEvent {

    public static final String SELECT_CONTENT = "SELECT_CONTENT";
    public static final String PRESENT_OFFER = "PRESENT_OFFER";
    public static final String ADD_TO_CART = "ADD_TO_CART";

    public String type;
    public JsonObject properties;

    /**
     * Matching ignores case, so "Add_To_Cart" yields "add_to_cart"; unknown types come back
     * unchanged, and a null type throws NullPointerException.
     */
    public String getType(){
        if(type.equalsIgnoreCase(SELECT_CONTENT)){
            return "select_content";
        } else if(type.equalsIgnoreCase(ADD_TO_CART)) {
            return "add_to_cart";
        } else if(type.equalsIgnoreCase(PRESENT_OFFER)) {
            return "present_offer";
        } else {
            return type;
        }
    }

}
