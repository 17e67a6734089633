/*
 * Three string flags read from the keys sms, mb and min.
 */
package rs.telenor.mymenu.jsondata.elements;

import com.google.gson.annotations.SerializedName;

public class FlagsJSON {

    @SerializedName("sms")
    public String sms;

    @SerializedName("mb")
    public String mb;

    @SerializedName("min")
    public String min;

}
