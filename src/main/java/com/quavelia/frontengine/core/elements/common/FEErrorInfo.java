/*
 * Title and text that the action link controller hands to UIHelper.addErrorView.
 */
package com.quavelia.frontengine.core.elements.common;

import com.google.gson.annotations.SerializedName;

public class FEErrorInfo {
    @SerializedName("title")
    public String title;

    @SerializedName("text")
    public String text;
}
