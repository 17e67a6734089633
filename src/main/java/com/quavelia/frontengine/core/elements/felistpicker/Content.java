/*
 * Gson-mapped content of a list picker: shared styling, the submit action whose userAction map
 * names the stored parameter, the key/value options and the input field's styling. The controller
 * reads submit, list and input without null checks, so all three must be present.
 */
package com.quavelia.frontengine.core.elements.felistpicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

import java.util.ArrayList;

class Content {

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("textInfo")
    public FETextInfo textInfo;


    /**
     * Order is kept: the dropdown lists values in this order, and key lookups take the first
     * match.
     */
    @SerializedName("list")
    public ArrayList<ListData> list;

    @SerializedName("input")
    public InputData input;
}
