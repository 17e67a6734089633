/*
 * Gson-mapped label in a status block: its text style and the padding inside its text view.
 */
package com.quavelia.frontengine.core.elements.feblockstatus;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {

  @SerializedName("textInfo")
  public FETextInfo textInfo;
  @SerializedName("innerPadding")
  public FEPadding innerPadding;

}
