/*
 * Gson-mapped settings for one thumb: its label styling and the submit whose userAction names its
 * stored parameter.
 */
package com.quavelia.frontengine.core.elements.fetimerangeslider;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class SliderData
{
    @SerializedName("label")
    public Label label;

    @SerializedName("submit")
    public FESubmit submit;
}
