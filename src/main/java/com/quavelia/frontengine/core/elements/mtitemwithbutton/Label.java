/*
 * Gson-parsed label settings; the controller hands the text styling and the htmlText flag together
 * to TextViewHelper.applyTextInfo.
 */
package com.quavelia.frontengine.core.elements.mtitemwithbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {
    @SerializedName("htmlText")
    public boolean htmlText;
    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
