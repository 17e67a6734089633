/*
 * Gson model for the content block of a multiline text input element;
 * FETextInputMultilineController reads it once, on the first update without an error, and the
 * submit's userAction entry under "input" names the key the typed text is both read from and
 * submitted under.
 */
package com.quavelia.frontengine.core.elements.fetextinputmultiline;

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

    @SerializedName("input")
    public InputData input;

    @SerializedName("submit")
    public FESubmit submit;

}
