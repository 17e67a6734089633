/*
 * Gson-mapped content of the money balance element, each field read from the JSON key in its
 * annotation. It carries styling (background, border, padding), optional error info, title, price
 * and currency texts, and an optional submit action that the controller and click listener
 * consume.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancemoney;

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

    /**
     * Checked first by the controller; when it produces an error view, none of the other fields
     * are applied.
     */
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("currency")
    public CurrencyData currency;

    @SerializedName("price")
    public PriceData price;

    @SerializedName("title")
    public TitleData title;

    /**
     * When null, the row gets no click listener and its chevron is hidden.
     */
    @SerializedName("submit")
    public FESubmit submit;

}
