/*
 * Gson-mapped settings for the card: panel background, border, padding and error state, a title
 * and a body text, a round picture, and the submit action that the controller tags on the picture
 * view.
 */
package com.quavelia.frontengine.core.elements.mtforyou;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("title")
    public Title title;

    /**
     * When null or empty, the controller shows the stored profile image, or the placeholder if
     * none is stored.
     */
    @SerializedName("imageURL")
    public String imageURL;

    /**
     * True makes the picture invisible, so it keeps its layout space, and skips all image loading
     * and tagging.
     */
    @SerializedName("noPic")
    public boolean noPic;

    @SerializedName("text")
    public Text text;

    @SerializedName("submit")
    public FESubmit submit;
}
