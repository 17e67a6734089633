/*
 * Gson model for the floating image; the controller loads imageURL and places it by vPosition.
 */
package com.quavelia.frontengine.core.elements.feitemfloatingicon2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class ImageData {

    @SerializedName("imageURL")
    public String imageURL;

    @SerializedName("submit")
    public FESubmit submit;

    /**
     * Compared case-insensitively with top, bottom and middle.
     */
    @SerializedName("vPosition")
    public String vPosition;

}
