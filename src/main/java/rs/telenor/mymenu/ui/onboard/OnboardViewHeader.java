/*
 * Gson model of the onboard header: light and dark logo URLs, a background colour and an optional
 * language picker menu. HeaderUpdater applies the logo and the colour.
 */
package rs.telenor.mymenu.ui.onboard;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

class OnboardViewHeader {

    @SerializedName("logoURL")
    public String logoURL;

    @SerializedName("logoDarkURL")
    public String logoDarkURL;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("langPickerMenu")
    public LangPickerMenuData langPickerMenu;

}
