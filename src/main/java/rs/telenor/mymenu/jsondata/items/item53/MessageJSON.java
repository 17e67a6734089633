/*
 * Wrapper for a single message string, read from the key message.
 */
package rs.telenor.mymenu.jsondata.items.item53;

import com.google.gson.annotations.SerializedName;

public class MessageJSON {
    @SerializedName("message") public String message;
}
