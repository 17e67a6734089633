/*
 * Gson-mapped settings for the weekday picker: panel background, border, padding and error state,
 * one day-circle style for selected days and one for unselected days, and the submit action that
 * carries the seven-character day mask.
 */
package com.quavelia.frontengine.core.elements.mtdaypicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    /**
     * When true, the controller attaches no click listener to the day views, so the days cannot be
     * toggled.
     */
    @SerializedName("submitLock")
    public boolean submitLock;

    @SerializedName("selected")
    public SelectedData selected;

    @SerializedName("unselected")
    public SelectedData unselected;

    @SerializedName("submit")
    public FESubmit submit;

}
