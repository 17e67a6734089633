/*
 * Gson-mapped settings for the second profile element: top background color, a box styled onto the
 * lower view, border, padding, an avatar image URL, a submit action sent when the avatar is
 * tapped, and an error block.
 */
package com.quavelia.frontengine.core.elements.mtprofile2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {
    @SerializedName("box")
    public FEBox box;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("imageURL")
    public String imageURL;

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
