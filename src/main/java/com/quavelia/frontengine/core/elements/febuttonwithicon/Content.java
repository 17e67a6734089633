/*
 * Gson model for the content of a button-with-icon element. The controller applies its background,
 * box, border and padding, turns size into a title bias, and adds a click listener only when
 * submit is present.
 */
package com.quavelia.frontengine.core.elements.febuttonwithicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {
    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("size")
    public int size;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("button")
    public Button button;

    @SerializedName("submit")
    public FESubmit submit;

    /**
     * If UIHelper.addErrorView returns true for this, updateElement stops before any styling.
     */
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("box")
    public FEBox box;
}
