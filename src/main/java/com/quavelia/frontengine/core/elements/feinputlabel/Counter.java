/*
 * Character counter settings: when visibility is false the counter view is hidden, otherwise
 * textInfo styles it.
 */
package com.quavelia.frontengine.core.elements.feinputlabel;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

@SuppressWarnings("unused")
class Counter {
    @SerializedName("visibility")
    public boolean visibility;

    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
