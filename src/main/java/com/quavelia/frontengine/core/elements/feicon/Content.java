/*
 * Gson-mapped content block of an icon element; FEIconController reads these fields to style the
 * icon view and set up its click handling.
 */
package com.quavelia.frontengine.core.elements.feicon;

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
     * Passed to UIHelper.dpToPx to set the image view's layout height.
     */
    @SerializedName("height")
    public int height;

    @SerializedName("tint")
    public FEColor tint;

    /**
     * Needs a non-null align, because the controller reads it without a null check.
     */
    @SerializedName("image")
    public ImageData image;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("border")
    public FEBorder border;

    /**
     * When null, the icon gets no click listener.
     */
    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("separator")
    public FESeparator separator;

    @SerializedName("box")
    public FEBox box;

    /**
     * If UIHelper.addErrorView handles it, no other styling is applied.
     */
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
