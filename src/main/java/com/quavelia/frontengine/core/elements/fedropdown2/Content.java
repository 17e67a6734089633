/*
 * Gson model of the element's content block: each field is read from the JSON key named in its
 * SerializedName. The controller reads these once to style, fill and submit the dropdown.
 */
package com.quavelia.frontengine.core.elements.fedropdown2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

/** @noinspection FieldCanBeLocal*/
class Content {

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    /**
     * When UIHelper.addErrorView returns true for this, the controller skips all other styling and
     * wiring on that update.
     */
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("label")
    public Label label;

    @SerializedName("dropdown")
    public Dropdown dropdown;

    /**
     * The "dropdown" entry of its userAction map names the parameter that carries the chosen key.
     */
    @SerializedName("submit")
    public FESubmit submit;

}
