/*
 * Content block of a three-column item, filled by Gson from the annotated keys.
 * FEItemColController uses it once to style the row, fill the left, middle and right labels, load
 * the image, attach the row's submit and add an optional separator.
 */
package com.quavelia.frontengine.core.elements.feitemcol;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.FESubmit;

@SuppressWarnings("unused")
class Content {

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
    /**
     * Tagged on the whole row; unlike the single-column item, the listener is attached even when
     * this is null.
     */
    @SerializedName("submit")
    public FESubmit submit;

    /**
     * In dp; used as the left padding of the middle and right texts.
     */
    @SerializedName("columnPadding")
    public int columnPadding;

    @SerializedName("image")
    public ImageData image;
    @SerializedName("labelLeft")
    public Label labelLeft;
    @SerializedName("labelMiddle")
    public Label labelMiddle;
    @SerializedName("labelRight")
    public Label labelRight;
    @SerializedName("separator")
    public FESeparator separator;
}
