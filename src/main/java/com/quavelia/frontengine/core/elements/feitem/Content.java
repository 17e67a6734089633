/*
 * Holds the content block of an item element as Gson fills it from the JSON keys named by each
 * annotation. FEItemController reads it once per bind to style the row, place the image and fill
 * the left and right labels.
 */
package com.quavelia.frontengine.core.elements.feitem;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;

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
     * Spacing in dp that the controller converts to pixels for the gap between icon, title and
     * subtitle; it is 0 when the key is absent.
     */
    @SerializedName("columnPadding")
    public int columnPadding;
    @SerializedName("minHeight")
    public int minHeight;
    @SerializedName("verticalAlign")
    public String verticalAlign;

    @SerializedName("image")
    public ImageData image;
    @SerializedName("labelLeft")
    public Label labelLeft;
    @SerializedName("labelRight")
    public Label labelRight;
    @SerializedName("separator")
    public FESeparator separator;
}
