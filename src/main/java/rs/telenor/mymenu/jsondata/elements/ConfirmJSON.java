/*
 * Holds a message and two answer labels read from the keys message, yes and no.
 */
package rs.telenor.mymenu.jsondata.elements;

import com.google.gson.annotations.SerializedName;

public class ConfirmJSON {

    @SerializedName("message")
    public String message;

    @SerializedName("yes")
    public String yes;

    @SerializedName("no")
    public String no;

}
