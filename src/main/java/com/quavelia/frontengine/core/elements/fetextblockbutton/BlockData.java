/*
 * JSON model for the text block half of a text block button: background, padding, frame and label
 * for the text view.
 */
package com.quavelia.frontengine.core.elements.fetextblockbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class BlockData {
    @SerializedName("innerBackColor")
    public FEColor innerBackColor;

    @SerializedName("innerPadding")
    public FEPadding innerPadding;

    @SerializedName("frameColor")
    public FEColor frameColor;

    /**
     * Given in dp; the controller converts it to whole pixels for the stroke width.
     */
    @SerializedName("frameSize")
    public int frameSize;

    @SerializedName("frameRadius")
    public int frameRadius;

    @SerializedName("label")
    public Label label;
}
