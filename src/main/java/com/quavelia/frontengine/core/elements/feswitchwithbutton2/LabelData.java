/*
 * Gson model for the label. It holds the text, whether that text is parsed as HTML, and the submit
 * sent when the label or its <a> part is tapped.
 */
package com.quavelia.frontengine.core.elements.feswitchwithbutton2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("htmlText")
    public boolean htmlText;
    @SerializedName("partialLink")
    public boolean partialLink;
    @SerializedName("submit")
    public FESubmit submit;
}
