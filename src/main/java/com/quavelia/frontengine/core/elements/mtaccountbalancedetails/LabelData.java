/*
 * Text and color for the caption view that a tab shows with its value when the tab isn't
 * unlimited.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetails;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

@SuppressWarnings("unused")
class LabelData
{
    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
