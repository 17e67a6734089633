/*
 * Gson model extending FENavigation, read from the JSON keys uri, backButtonVisible and submit: a
 * navigation uri, a back-button visibility flag and a submit.
 */
package rs.telenor.mymenu.ui.onboard;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.navigation.FENavigation;

public class MTOnboardBackNavigation extends FENavigation {

    @SerializedName("uri")
    public String uri;

    @SerializedName("backButtonVisible")
    boolean backButtonVisible;

    @SerializedName("submit")
    FESubmit submit;


}
