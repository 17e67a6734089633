/*
 * Image data with a link; absent keys leave afterContent false and width and height 0.
 */
package rs.telenor.mymenu.jsondata.elements;

import com.google.gson.annotations.SerializedName;

public class ImageElementJSON {

    @SerializedName("url")
    public String url;

    @SerializedName("afterContent")
    public boolean afterContent;

    @SerializedName("link")
    public LinkJSON link;

    /**
     * Unannotated, so Gson reads the key width, matching the field name.
     */
    public int width;

    public int height;

}
