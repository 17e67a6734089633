/*
 * Gson model for the icon of FEItemFloatingIcon2: the URL the controller loads and an optional
 * submit that attaches the click listener.
 */
package com.quavelia.frontengine.core.elements.feitemfloatingicon2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class IconData {

    @SerializedName("imageURL")
    public String imageURL;

    @SerializedName("submit")
    public FESubmit submit;

}
