/*
 * Gson data for one plus-link label: styling and HTML and underline flags for binding, and the
 * colour shown while the submit block is pressed.
 */
package com.quavelia.frontengine.core.elements.fepluslink;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("underline")
    public boolean underline;

    @SerializedName("pressedColor")
    public FEColor pressedColor;
}
