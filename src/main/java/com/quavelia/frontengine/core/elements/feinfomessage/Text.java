/*
 * Gson-mapped message text: textInfo and htmlText are passed together to
 * TextViewHelper.applyTextInfo, and submit is stored as a tag on the icon and text views.
 */
package com.quavelia.frontengine.core.elements.feinfomessage;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

@SuppressWarnings("unused")
class Text {
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("htmlText")
    public boolean htmlText;
}
