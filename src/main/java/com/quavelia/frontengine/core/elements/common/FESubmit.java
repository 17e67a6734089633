/*
 * Describes what a submit sends: an action name, key/value params looked up by case-insensitive
 * key, a user-action map and an optional dialog popup.
 */
package com.quavelia.frontengine.core.elements.common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class FESubmit {

    @SerializedName("submitAction")
    public String submitAction;

    @SerializedName("params")
    public ArrayList<FESubmitParam> params = new ArrayList<>();

    @SerializedName("userAction")
    public HashMap<String, String> userAction;

    @SerializedName("dialogPopup")
    public FEDialogPopup dialogPopup;

    /**
     * Returns the first case-insensitive match or an empty string, so "Amount"="5" looked up as
     * "amount" gives "5", and an absent key looks like an empty value.
     */
    public final String getParamValue(String key){
        String value = "";
        for(FESubmitParam param : params) {
            if(param.key.equalsIgnoreCase(key)) {
                value = param.value;
                break;
            }
        }
        return  value;
    }

    /**
     * Updates the first case-insensitive match, keeping its original key casing, or appends a new
     * param; later duplicates stay untouched.
     */
    public final void setParamValue(String key, String value) {
        boolean isFound = false;
        for(FESubmitParam param : params) {
            if(param.key.equalsIgnoreCase(key)) {
                param.value = value;
                isFound = true;
                break;
            }
        }
        if(!isFound) {
            FESubmitParam param = new FESubmitParam();
            param.key = key;
            param.value = value;
            params.add(param);
        }
    }
}
