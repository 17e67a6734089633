/*
 * Frame and label styling for one validation outcome. The controller passes frameSize and
 * frameRadius through UIHelper.dpToPx and applies textInfo to the status label.
 */
package com.quavelia.frontengine.core.elements.feinputverification;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class DataStatus {

    @SerializedName("frameSize")
    public int frameSize;

    @SerializedName("frameColor")
    public FEColor frameColor;

    @SerializedName("frameRadius")
    public int frameRadius;

    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
