/*
 * Gson-mapped data for one tab: its label, the submit placed on the label's tag for ClickHandler,
 * and whether its indicator shows.
 */
package com.quavelia.frontengine.core.elements.fetabtwo;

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
