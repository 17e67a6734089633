/*
 * Gson-filled settings for one carousel button: padding, label, submit action, gradient and corner
 * size, plus pressed-state and shadow values.
 */
package com.quavelia.frontengine.core.elements.mtheadercarousel;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class ButtonData {
    /**
     * The adapter uses left, top and bottom in dp; the right inset is a fixed 8 dp instead.
     */
    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("label")
    public Label label;

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("gradientColorTop")
    public FEColor gradientColorTop;

    @SerializedName("gradientColorBottom")
    public FEColor gradientColorBottom;

    /**
     * In dp; it is converted to pixels and set as the gradient's corner radius.
     */
    @SerializedName("cornerRadius")
    public int cornerRadius;

    @SerializedName("pressedGradientColorTop")
    public FEColor pressedGradientColorTop;

    @SerializedName("pressedGradientColorBottom")
    public FEColor pressedGradientColorBottom;

    @SerializedName("shadowColor")
    public FEColor shadowColor;

    @SerializedName("shadowRadius")
    public int shadowRadius;

    @SerializedName("shadowOffset")
    public int shadowOffset;
}
