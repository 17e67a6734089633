/*
 * Gson-parsed styling shared by all six MAC input fields: their background fill color and their
 * text settings, including keyboard type.
 */
package com.quavelia.frontengine.core.elements.mtmac;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Input {
   @SerializedName("backgroundColor")
   public FEColor backgroundColor;
   @SerializedName("textInfo")
   public FETextInfo textInfo;
}
