/*
 * Top-level payload under the JSON key content, read by Gson. The controller checks errorInfo
 * first, and if an error view is added it applies nothing else; otherwise it applies background,
 * box, border, padding, label, badge and separator once.
 */
package com.quavelia.frontengine.core.elements.felabelbadge;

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

    @SerializedName("label")
    public LabelData label;

    @SerializedName("badge")
    public BadgeData badge;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("separator")
    public FESeparator separator;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("box")
    public FEBox box;
}
