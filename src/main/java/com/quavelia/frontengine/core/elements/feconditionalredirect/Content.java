/*
 * Gson-mapped content of a conditional redirect element, holding only the submit action that gets
 * sent.
 */
package com.quavelia.frontengine.core.elements.feconditionalredirect;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {

    @SerializedName("submit")
    public FESubmit submit;

}
