/*
 * Link for one table row, with the row given by x.
 */
package rs.telenor.mymenu.jsondata.elements;

import com.google.gson.annotations.SerializedName;

public class RowLinkJSON {

    /**
     * Defaults to 0 when the key is absent.
     */
    @SerializedName("x")
    public int x;

    @SerializedName("link")
    public LinkJSON link;

}
