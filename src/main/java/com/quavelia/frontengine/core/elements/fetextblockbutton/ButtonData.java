/*
 * JSON model for the button half of a text block button: icon URL, submit payload, width
 * percentage and frame styling.
 */
package com.quavelia.frontengine.core.elements.fetextblockbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class ButtonData {
    @SerializedName("imageURL")
    public String imageURL;

    @SerializedName("submit")
    public FESubmit submit;

    /**
     * Passed to UIHelper.setBiasPercent; it is 0 when the JSON omits it.
     */
    @SerializedName("widthPercent")
    public int widthPercent;

    @SerializedName("innerBackColor")
    public FEColor innerBackColor;

    @SerializedName("frameColor")
    public FEColor frameColor;

    @SerializedName("frameSize")
    public int frameSize;

    @SerializedName("frameRadius")
    public int frameRadius;
}
