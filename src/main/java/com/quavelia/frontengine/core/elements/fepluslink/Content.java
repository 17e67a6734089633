/*
 * Gson-mapped data for the plus-link element. FEPlusLinkController.updateElement reads it to
 * colour, frame, pad and align the view, fill both labels and wire the optional submit action.
 * errorInfo is checked first and can stop the rest of the rendering.
 */
package com.quavelia.frontengine.core.elements.fepluslink;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("separator")
    public FESeparator separator;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    /**
     * Compared case-insensitively: left and center place the submit block that way, and any other
     * value places it on the right.
     */
    @SerializedName("align")
    public String align;

    @SerializedName("label1")
    public Label label1;

    @SerializedName("label2")
    public Label label2;

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("box")
    public FEBox box;
}
