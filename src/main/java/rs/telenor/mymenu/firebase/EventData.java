/*
 * Gson model of one analytics event: its name plus a raw JSON parameter object.
 */
package rs.telenor.mymenu.firebase;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

class EventData {
    @SerializedName("name")
    public String name;
    @SerializedName("params")
    public JsonObject params;

}
