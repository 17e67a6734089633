/*
 * Holds the JSON settings for the button itself, filled by Gson through the SerializedName keys.
 * Absent numbers read as 0, absent booleans as false and absent objects as null. padding and
 * textInfo must be present, because binding reads them directly.
 */
package com.quavelia.frontengine.core.elements.febutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class ButtonInfo {
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("gradientColorTop")
    public FEColor gradientColorTop;

    @SerializedName("gradientColorBottom")
    public FEColor gradientColorBottom;

    @SerializedName("cornerRadius")
    public int cornerRadius;

    /**
     * In dp; the controller applies it as the button's elevation.
     */
    @SerializedName("shadowOffset")
    public int shadowOffset;

    @SerializedName("shadowRadius")
    public int shadowRadius;

    @SerializedName("shadowColor")
    public FEColor shadowColor;

    @SerializedName("padding")
    public FEPadding padding;

    /**
     * maxWidth and minWidth are percentages of the root layout's measured width, so 50 means half
     * of it.
     */
    @SerializedName("maxWidth")
    public int maxWidth;

    @SerializedName("minWidth")
    public int minWidth;

    @SerializedName("multiLine")
    public boolean multiLine;
}
