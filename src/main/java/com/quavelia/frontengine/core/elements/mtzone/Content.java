/*
 * Holds a zone element's content as Gson fills it from JSON, each field read from the key in its
 * SerializedName annotation. Colors, border, padding, error info and submit data use shared common
 * types, and the four text parts use Label.
 */
package com.quavelia.frontengine.core.elements.mtzone;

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

    @SerializedName("cta")
    public Label cta;

    @SerializedName("desc")
    public Label desc;

    /**
     * When UIHelper.addErrorView returns true for this value, the controller stops that update
     * before drawing anything else.
     */
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("price")
    public Label price;

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("title")
    public Label title;
}
