/*
 * Gson-mapped body of a two-label element: an optional error, the outer background, border and
 * padding, and the block; the separator for this element sits inside the block.
 */
package com.quavelia.frontengine.core.elements.feblocktwolabels;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class Content {

  @SerializedName("errorInfo")
  public FEErrorInfo errorInfo;

  @SerializedName("backgroundColor")
  public FEColor backgroundColor;
  @SerializedName("border")
  public FEBorder border;
  @SerializedName("padding")
  public FEPadding padding;
  @SerializedName("block")
  public Block block;

}
