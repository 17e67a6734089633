/*
 * Gson model for a navigation button with a submit action, an image URL and a symbol string.
 */
package rs.telenor.mymenu.ui.main;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

public class MTNavigationButton {
    @SerializedName("submit")
    public FESubmit submit;
    @SerializedName("imageURL")
    public String imageURL;
    @SerializedName("symbol")
    public String symbol;
}
