/*
 * JSON model for a plain text element's content. Gson fills each field from the key in its
 * annotation and leaves it null when that key is absent.
 */
package com.quavelia.frontengine.core.elements.fetext;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("label")
    public Label label;

    @SerializedName("separator")
    public FESeparator separator;

    @SerializedName("box")
    public FEBox box;

    /**
     * createMissingElement uses this constructor to build an empty content before it attaches
     * error info.
     */
    public Content(){}
}
