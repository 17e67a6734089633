/*
 * Wraps the tab title's text info, which setupTab and TabClickListener use for its text and color.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetails;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

@SuppressWarnings("unused")
class TitleData
{
    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
