/*
 * Gson model for the left view header: text styling, a border style string, a back image URL and a
 * background colour. Missing keys leave the fields null.
 */
package rs.telenor.mymenu.ui.main;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LeftViewHeader {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("borderStyle")
    public String borderStyle;
    @SerializedName("backURL")
    public String backURL;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
}
