/*
 * Gson-mapped body of the three-label element: three label entries, error info, border, padding,
 * background color, an optional separator and a box. The controller dereferences label1, label2
 * and label3 without null checks, so all three must be present; a null separator only skips the
 * separators.
 */
package com.quavelia.frontengine.core.elements.fethreelabels;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {
    @SerializedName("label1") public Label label1;
    @SerializedName("label2") public Label label2;
    @SerializedName("label3") public Label label3;
    @SerializedName("errorInfo") public FEErrorInfo errorInfo;
    @SerializedName("border") public FEBorder border;
    @SerializedName("padding") public FEPadding padding;
    @SerializedName("backgroundColor") public FEColor backgroundColor;
    @SerializedName("separator") public FESeparator separator;
    /**
     * Applied by the controller to the view found under R.id.boxView.
     */
    @SerializedName("box") public FEBox box;
}
