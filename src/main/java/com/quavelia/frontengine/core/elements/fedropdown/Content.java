/*
 * Gson-mapped content block of a drop-down element, holding the styling, label, options and submit
 * settings that FEDropdownController reads when it builds the view.
 */
package com.quavelia.frontengine.core.elements.fedropdown;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {
    @SerializedName("border")
    public FEBorder border;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("label")
    public Label label;

    @SerializedName("dropdown")
    public Dropdown dropdown;

    /**
     * Its userAction map gives, under the key "dropdown", the parameter name used to restore the
     * saved value and to submit the chosen key.
     */
    @SerializedName("submit")
    public FESubmit submit;
}
