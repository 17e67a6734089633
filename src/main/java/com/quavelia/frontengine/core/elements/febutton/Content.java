/*
 * Carries the JSON content of a button element. It holds the background, box, border and padding
 * around the button, the button's own look in button, and the submit data sent on tap. errorInfo
 * replaces the whole element with an error view. button must be non-null for binding.
 */
package com.quavelia.frontengine.core.elements.febutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {
    @SerializedName("box")
    public FEBox box;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("button")
    public ButtonInfo button;

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
