/*
 * Gson-mapped body of the two-label block element. The controller checks errorInfo first and
 * renders nothing else when an error view is added. The remaining fields style the outer content
 * area, and block describes the framed box inside it.
 */
package com.quavelia.frontengine.core.elements.fetexttwoblock;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;

class Content {
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    /**
     * Optional: the controller adds a separator only when this is non-null.
     */
    @SerializedName("separator")
    public FESeparator separator;

    @SerializedName("block")
    public Block block;
}
