/*
 * Gson-mapped label settings for one thumb: an htmlText flag and text styling, of which the
 * controller reads only textInfo.
 */
package com.quavelia.frontengine.core.elements.fetimerangeslider;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label
{
    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
