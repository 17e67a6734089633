/*
 * Gson model with two strings read from the "staturi" and "statobject" keys.
 */
package rs.telenor.mymenu.firebase;

import com.google.gson.annotations.SerializedName;

public class MeasurementData {

    @SerializedName("staturi")
    public String staturi;

    @SerializedName("statobject")
    public String statobject;
}
