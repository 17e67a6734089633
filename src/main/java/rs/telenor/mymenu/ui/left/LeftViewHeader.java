/*
 * Gson model of the left view header, holding a back URL, theme and border style strings, a
 * background colour and text styling. Each field is read from the JSON key named in its
 * annotation.
 */
package rs.telenor.mymenu.ui.left;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LeftViewHeader {
    @SerializedName("backURL")
    public String backURL;

    @SerializedName("theme")
    public String theme;

    @SerializedName("borderStyle")
    public String borderStyle;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("textInfo")
    public FETextInfo textInfo;

}
