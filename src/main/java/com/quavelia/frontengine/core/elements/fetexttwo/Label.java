/*
 * Gson model for one label of the row: its text style, a width percent that the controller uses
 * only for the left label, an htmlText flag passed to applyTextInfo, and an optional submit that
 * enables clicks.
 */
package com.quavelia.frontengine.core.elements.fetexttwo;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("widthPercent")
    public int widthPercent;

    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("submit")
    public FESubmit submit;

    public Label() {}
}
