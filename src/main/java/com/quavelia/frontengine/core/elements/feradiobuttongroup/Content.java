/*
 * Content part of a radio button group element, filled from JSON by the @SerializedName keys.
 * Besides styling, submit carries the user action map whose radio entry names both the stored
 * selection and the parameter a choice is submitted under, while radio lists the options.
 */
package com.quavelia.frontengine.core.elements.feradiobuttongroup;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.FESubmit;

@SuppressWarnings({"unused", "unchecked"})
class Content {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("separator")
    public FESeparator separator;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("submit")
    public FESubmit submit;
    @SerializedName("radio")
    public Radio radio;
}
