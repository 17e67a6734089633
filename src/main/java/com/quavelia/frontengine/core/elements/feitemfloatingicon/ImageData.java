/*
 * Gson model for the item's image: the URL the controller loads, a position string and an optional
 * submit.
 */
package com.quavelia.frontengine.core.elements.feitemfloatingicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class ImageData {

    @SerializedName("imageURL")
    public String imageURL;

    @SerializedName("position")
    public String position;

    @SerializedName("submit")
    public FESubmit submit;

}
