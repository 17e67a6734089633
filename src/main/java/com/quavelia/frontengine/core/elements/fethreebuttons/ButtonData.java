/*
 * Gson-mapped settings for one button: fill colors for the normal and pressed states, a frame
 * color used in both states, an optional submit action and text settings.
 */
package com.quavelia.frontengine.core.elements.fethreebuttons;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class ButtonData
{
    @SerializedName("backColor") public FEColor backColor;
    @SerializedName("frameColor") public FEColor frameColor;
    @SerializedName("pressedColor") public FEColor pressedColor;
    /**
     * When null, the controller gives the button no tags and no click listener.
     */
    @SerializedName("submit") public FESubmit submit;
    @SerializedName("textInfo") public FETextInfo textInfo;
}
