/*
 * Gson model for a business button with an image URL, a submit action and a symbol string.
 */
package rs.telenor.mymenu.ui.main;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

public class MTBusinessButton {
    @SerializedName("imageURL")
    public String imageURL;
    @SerializedName("submit")
    public FESubmit submit;
    @SerializedName("symbol")
    public String symbol;
}
