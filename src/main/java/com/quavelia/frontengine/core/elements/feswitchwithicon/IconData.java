/*
 * Gson-mapped icon part: right margin in dp, the image URL to load, and the submit data tagged
 * onto the icon view.
 */
package com.quavelia.frontengine.core.elements.feswitchwithicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class IconData {
    @SerializedName("spacing")
    public int spacing;
    @SerializedName("imageURL")
    public String imageURL;

    @SerializedName("submit")
    public FESubmit submit;
}
