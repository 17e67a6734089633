/*
 * Holds the content block of a big offer element. Gson fills each field from the JSON key named in
 * its annotation, and the controller reads these fields to style the layout. A key that is absent
 * from the JSON leaves its reference field null.
 */
package com.quavelia.frontengine.core.elements.mtbigoffer;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class Content {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("image")
    public ImageData image;
    @SerializedName("label")
    public Label label;
    @SerializedName("priceTitle")
    public Label priceTitle;
    @SerializedName("price")
    public Label price;
    @SerializedName("currency")
    public Label currency;
}
