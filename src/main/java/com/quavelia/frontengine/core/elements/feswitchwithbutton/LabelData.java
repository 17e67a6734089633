/*
 * Holds the label's text info, whether it is HTML, whether only the part between <a> and </a> is a
 * link, and the submit action used on tap.
 */
package com.quavelia.frontengine.core.elements.feswitchwithbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("partialLink")
    public boolean partialLink;

    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("submit")
    public FESubmit submit;
}
