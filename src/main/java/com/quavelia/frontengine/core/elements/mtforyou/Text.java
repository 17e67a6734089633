/*
 * Body text of the card: its text style, the htmlText flag passed along with it to TextViewHelper,
 * and the submit action tagged on the body view.
 */
package com.quavelia.frontengine.core.elements.mtforyou;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Text {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("htmlText")
    public boolean htmlText;

}
