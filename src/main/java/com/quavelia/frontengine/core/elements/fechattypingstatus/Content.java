/*
 * Gson-mapped settings for the chat typing indicator, read by
 * FEChatTypingStatusController.updateElement each time it redraws the element.
 */
package com.quavelia.frontengine.core.elements.fechattypingstatus;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {
    /**
     * Set to true by FEChatTypingStatus.show and to false by HideTypingRunnable. updateElement
     * shows or hides the status container from it.
     */
    @SerializedName("visibility") public boolean visibility;
    /**
     * Height of the typing icon in dp, which updateElement converts to pixels with
     * UIHelper.dpToPx.
     */
    @SerializedName("height")     public int height;
    @SerializedName("image")      public ImageData image;

    @SerializedName("backgroundColor") public FEColor backgroundColor;
    @SerializedName("padding")         public FEPadding padding;
    @SerializedName("border")          public FEBorder border;
    @SerializedName("box")             public FEBox box;

    @SerializedName("separator") public FESeparator separator;
    @SerializedName("submit")    public FESubmit submit;
    /**
     * When UIHelper.addErrorView reports an error view, updateElement stops before drawing
     * anything else.
     */
    @SerializedName("errorInfo") public FEErrorInfo errorInfo;
}
