/*
 * Gson model for a navigation recommendation: a title and the submit action to send for it.
 */
package rs.telenor.mymenu.ui.main;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

public class MTNavigationRecommendation {
    @SerializedName("title")
    public String title;
    @SerializedName("submit")
    public FESubmit submit;
}
