/*
 * Gson model for one choice of an input.
 */
package rs.telenor.mymenu.jsondata.elements;

import com.google.gson.annotations.SerializedName;

public class ValueJSON {

    @SerializedName("val")
    public String val;

    @SerializedName("key")
    public String key;

    @SerializedName("price")
    public String price;

    @SerializedName("image")
    public String image;

    /**
     * Returns val, which is null when that key is absent.
     */
    @Override
    public String toString() {
        return val;
    }
}
