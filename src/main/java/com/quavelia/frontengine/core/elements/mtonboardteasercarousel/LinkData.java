/*
 * Gson model of a page's link: the text info applied to the title, the submit tagged onto it, and
 * whether the whole text is underlined.
 */
package com.quavelia.frontengine.core.elements.mtonboardteasercarousel;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LinkData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("submit")
    public FESubmit submit;
    @SerializedName("underline")
    public boolean underline;
}
