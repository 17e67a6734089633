/*
 * Gson model for one carousel image: the URL that Glide loads and the submit data tagged onto its
 * view.
 */
package com.quavelia.frontengine.core.elements.fecarousel;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class ImageData {

    @SerializedName("imageURL")
    public String imageURL;

    @SerializedName("submit")
    public FESubmit submit;

}
