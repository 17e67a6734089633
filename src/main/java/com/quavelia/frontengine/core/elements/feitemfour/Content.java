/*
 * Gson-mapped content of the four-label item, read by FEItemFourController.updateElement.
 * errorInfo is checked first, and when UIHelper turns it into an error view nothing else here is
 * applied. Otherwise the colors, box, border, padding and the four labels style the views once.
 */
package com.quavelia.frontengine.core.elements.feitemfour;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("box")
    public FEBox box;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("label1")
    public Label label1;
    @SerializedName("label2")
    public Label label2;

    @SerializedName("label3")
    public Label label3;

    @SerializedName("label4")
    public Label label4;

    /**
     * Optional: when null the controller adds no separator; otherwise it is added with this
     * object's outer padding.
     */
    @SerializedName("separator")
    public FESeparator separator;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
