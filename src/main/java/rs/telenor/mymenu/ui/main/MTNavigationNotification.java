/*
 * Gson model for a navigation notification: a submit action, an image URL, a symbol and an unread
 * count that is 0 when the key is missing.
 */
package rs.telenor.mymenu.ui.main;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

public class MTNavigationNotification {
    @SerializedName("submit")
    public FESubmit submit;
    @SerializedName("imageURL")
    public String imageURL;
    @SerializedName("unread")
    public int unread;
    @SerializedName("symbol")
    public String symbol;
}
