/*
 * Gson model of one side's icon: its vertical placement, image address, width share and tap
 * action. An omitted widthPercent reads 0.
 */
package com.quavelia.frontengine.core.elements.felabelicon2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class IconData {

    @SerializedName("position")
    public String position;

    @SerializedName("vPosition")
    public String vPosition;

    @SerializedName("imageURL")
    public String imageURL;

    @SerializedName("widthPercent")
    public int widthPercent;

    @SerializedName("submit")
    public FESubmit submit;
}
