/*
 * Gson-mapped link: its label, the submit tagged onto its text view, and whether its indicator
 * view is shown.
 */
package com.quavelia.frontengine.core.elements.mtcountrypicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class LinkData {
    @SerializedName("label")
    public LabelData label;

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("selected")
    public boolean selected;
}
