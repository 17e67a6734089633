/*
 * Describes the bubble's picture as read from JSON. position picks the side, vPosition the
 * vertical alignment and imageURL the source, all three required non-null, and submit is the tap
 * action.
 */
package com.quavelia.frontengine.core.elements.febubbleicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class IconData {
    @SerializedName("position")
    public String position;

    @SerializedName("imageURL")
    public String imageURL;

    @SerializedName("vPosition")
    public String vPosition;

    @SerializedName("widthPercent")
    public int widthPercent;

    @SerializedName("submit")
    public FESubmit submit;
}
