/*
 * Wraps one string under the JSON key "value" for each user property.
 */
package rs.telenor.mymenu.firebase;

import com.google.gson.annotations.SerializedName;

class ValueData {

    @SerializedName("value")
    public String value;

}
