/*
 * One tab: its label, whether its indicator line is shown, and the FESubmit stored as a tag on the
 * label view.
 */
package com.quavelia.frontengine.core.elements.fetabthree;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class LinkData {
    @SerializedName("label")
    public LabelData label;
    @SerializedName("selected")
    public boolean selected;
    @SerializedName("submit")
    public FESubmit submit;
}
