/*
 * One name and value pair read from the JSON keys name and value.
 */
package rs.telenor.mymenu.jsondata.elements;

import com.google.gson.annotations.SerializedName;

public class DynParamsJSON {

    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public String value;

}
