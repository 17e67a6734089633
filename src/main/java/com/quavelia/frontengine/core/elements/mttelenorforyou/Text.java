/*
 * Gson-mapped body text: its text info, whether it is HTML, and the submit action the controller
 * tags onto the body text and favorite icon.
 */
package com.quavelia.frontengine.core.elements.mttelenorforyou;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Text {
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("submit")
    public FESubmit submit;
}
