/*
 * Gson-parsed content of the MAC entry element; any field whose key is missing stays null.
 * MTMacController styles from it, and its submit carries the userAction map whose "input" entry
 * names the parameter the address is sent under.
 */
package com.quavelia.frontengine.core.elements.mtmac;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {
   @SerializedName("errorInfo")
   public FEErrorInfo errorInfo;
   @SerializedName("padding")
   public FEPadding padding;
   @SerializedName("border")
   public FEBorder border;
   @SerializedName("backgroundColor")
   public FEColor backgroundColor;
   @SerializedName("submit")
   public FESubmit submit;
   @SerializedName("input")
   public Input input;
}
