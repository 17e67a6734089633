/*
 * JSON model for a text block button's content. Gson fills each field from the key in its
 * annotation, and block and button group the two halves the controller styles separately.
 */
package com.quavelia.frontengine.core.elements.fetextblockbutton;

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
     * Both block and button are dereferenced during binding whenever no error view is shown, so
     * the JSON must supply them.
     */
    @SerializedName("block")
    public BlockData block;

    @SerializedName("button")
    public ButtonData button;

    @SerializedName("separator")
    public FESeparator separator;
}
