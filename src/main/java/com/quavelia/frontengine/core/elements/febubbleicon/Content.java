/*
 * Carries the JSON content of a bubble icon element as Gson maps each key. Absent objects arrive
 * as null and absent numbers as 0. gradientBox and separator are optional, errorInfo replaces the
 * whole element with an error view, and labels must be present for binding to succeed.
 */
package com.quavelia.frontengine.core.elements.febubbleicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.febox.FEGradientBox;

class Content {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("icon")
    public IconData icon;

    @SerializedName("labels")
    public LabelData[] labels;

    @SerializedName("padding")
    public FEPadding padding;

    /**
     * In dp, applied as the left padding of every label TextView.
     */
    @SerializedName("androidPadding")
    public int androidPadding;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("gradientBox")
    public FEGradientBox gradientBox;

    @SerializedName("separator")
    public FESeparator separator;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
