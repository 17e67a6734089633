/*
 * Holds the item-with-button element's content as parsed by Gson, each field from its annotated
 * JSON key and null when the key is absent. The controller styles the view from its color, border,
 * padding, error info and label.
 */
package com.quavelia.frontengine.core.elements.mtitemwithbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {
   @SerializedName("border")
   public FEBorder border;
   @SerializedName("errorInfo")
   public FEErrorInfo errorInfo;
   @SerializedName("label")
   public Label label;
   @SerializedName("padding")
   public FEPadding padding;
   @SerializedName("submit")
   public FESubmit submit;
   @SerializedName("backgroundColor")
   public FEColor backgroundColor;
}
