/*
 * Gson-mapped payload of a redirect element, holding only the submit to send.
 */
package com.quavelia.frontengine.core.elements.feredirect;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {
    @SerializedName("submit")
    public FESubmit submit;
}
