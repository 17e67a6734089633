/*
 * Gson holder for the title text, the only one of this element's texts rendered as HTML.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancemoney;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class TitleData {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

}
