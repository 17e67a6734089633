/*
 * Holds the JSON-mapped content of a plates group, filled by Gson through the serialized names. It
 * carries the group's own styling, the frame colour for the selected plate and a flag for showing
 * radio circles. It also holds the submit action and the ordered list of plates.
 */
package com.quavelia.frontengine.core.elements.mtplatesgroup;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

import java.util.ArrayList;

class Content {

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("selectedFrameColor")
    public FEColor selectedFrameColor;

    @SerializedName("radioButtonVisibility")
    public boolean radioButtonVisibility;

    @SerializedName("submit")
    public FESubmit submit;

    /**
     * Order matters: the selection listener pairs each plate with the view at the same index in
     * the controller's plateViews.
     */
    @SerializedName("plates")
    public ArrayList<Plate> plates;
}
