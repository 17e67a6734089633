/*
 * Status text used by Item52: a content string, styled by color and font size strings.
 */
package rs.telenor.mymenu.jsondata.items.item52;

import com.google.gson.annotations.SerializedName;

public class StatusJSON {

    @SerializedName("content") public String content;
    @SerializedName("color") public String color;
    @SerializedName("fontSize") public String fontSize;
}
