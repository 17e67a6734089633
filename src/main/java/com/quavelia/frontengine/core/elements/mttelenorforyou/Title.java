/*
 * Gson-mapped title: the text info and HTML flag the controller passes to
 * TextViewHelper.applyTextInfo for the title view.
 */
package com.quavelia.frontengine.core.elements.mttelenorforyou;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Title {
    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
