/*
 * Title line of the card: its text style and the htmlText flag; unlike Text, it has no submit
 * action.
 */
package com.quavelia.frontengine.core.elements.mtforyou;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Title {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("htmlText")
    public boolean htmlText;
}
