/*
 * Gson model of the left view footer, holding its background colour and its button, label and
 * switch settings. The JSON key switch maps to switchData because switch is a Java keyword.
 */
package rs.telenor.mymenu.ui.left;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

class LeftViewFooter {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("button")
    public ButtonData button;

    @SerializedName("label")
    public LabelData label;

    @SerializedName("switch")
    public SwitchData switchData;
}
