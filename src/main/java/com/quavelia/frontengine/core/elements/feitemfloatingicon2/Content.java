/*
 * Gson model for the content of FEItemFloatingIcon2: an icon, an image with a vertical position, a
 * label, a box, colours, border, padding and separator.
 */
package com.quavelia.frontengine.core.elements.feitemfloatingicon2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {

    /**
     * The controller reads icon, image and label without null checks, so each must be present in
     * the JSON.
     */
    @SerializedName("icon")
    public IconData icon;

    @SerializedName("image")
    public ImageData image;

    @SerializedName("label")
    public LabelData label;

    @SerializedName("box")
    public FEBox box;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("separator")
    public FESeparator separator;

    /**
     * If this yields an error view, no other field is rendered.
     */
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

}
