/*
 * Gson pair of text info and a flag that decides whether applyTextInfo renders it as HTML; an
 * absent key leaves the flag false.
 */
package com.quavelia.frontengine.core.elements.mtaccountinfo;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {

    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("textInfo")
    public FETextInfo textInfo;

}
