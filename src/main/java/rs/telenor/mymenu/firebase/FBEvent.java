/*
 * Gson model of a page's analytics payload: optional user properties plus the ordered list of
 * events to log.
 */
package rs.telenor.mymenu.firebase;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FBEvent {

    @SerializedName("user_properties")
    public UserPropertiesData userProperties;
    @SerializedName("events")
    public ArrayList<EventData> events;

}
