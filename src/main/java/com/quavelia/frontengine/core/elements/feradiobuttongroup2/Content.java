/*
 * Gson-mapped content block of a plain radio group element. The controller reads its fields while
 * building the group, and errorInfo is checked first on every update to decide whether anything is
 * built.
 */
package com.quavelia.frontengine.core.elements.feradiobuttongroup2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("separator")
    public FESeparator separator;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    /**
     * Its userAction entry under "radio" names the parameter used both to preselect a stored key
     * and to submit the picked one.
     */
    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("radio")
    public Radio radio;
}
