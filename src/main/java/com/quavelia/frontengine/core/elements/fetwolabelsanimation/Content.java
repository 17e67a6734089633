/*
 * Plain data holder that Gson fills from the animated element's "content" JSON object; keys that
 * are absent leave fields null. FETwoLabelsAnimationController reads these fields on its first
 * successful update to style the container and both labels.
 */
package com.quavelia.frontengine.core.elements.fetwolabelsanimation;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {
    @SerializedName("border")
    public FEBorder border;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("label1")
    public Label label1;

    @SerializedName("label2")
    public Label label2;

    /**
     * When the error helper reports this as an error, the controller returns before drawing
     * anything else.
     */
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("box")
    public FEBox box;

    @SerializedName("separator")
    public FESeparator separator;
}
