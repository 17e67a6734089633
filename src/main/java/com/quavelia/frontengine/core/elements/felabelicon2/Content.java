/*
 * Holds the content block of the two-label, two-icon element as Gson fills it. It has a label and
 * an icon on each side plus shared background, box, border, separator, padding and error settings.
 * Absent objects stay null.
 */
package com.quavelia.frontengine.core.elements.felabelicon2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {

    @SerializedName("labelLeft")
    public Label labelLeft;

    @SerializedName("labelRight")
    public Label labelRight;

    @SerializedName("iconLeft")
    public IconData iconLeft;

    @SerializedName("iconRight")
    public IconData iconRight;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("box")
    public FEBox box;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("separator")
    public FESeparator separator;

    @SerializedName("padding")
    public FEPadding padding;

    /**
     * Passed to addErrorView first; when that returns true the element is not styled.
     */
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
