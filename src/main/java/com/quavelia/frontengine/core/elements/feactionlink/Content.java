/*
 * Package-private JSON payload of an action link, filled by Gson and read by
 * FEActionLinkController and its click listener.
 */
package com.quavelia.frontengine.core.elements.feactionlink;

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

    @SerializedName("link")
    public Link link;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("box")
    public FEBox box;

    @SerializedName("padding")
    public FEPadding padding;

    /**
     * If UIHelper.addErrorView returns true for it, the controller applies none of the other
     * fields.
     */
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("separator")
    public FESeparator separator;

    /**
     * Sent by the click listener to the view model together with the element's header URI.
     */
    @SerializedName("submit")
    public FESubmit submit;
}
