/*
 * Gson-mapped body of a status element: an optional error, the outer background, border, padding
 * and separator, and the styled block. The controller checks errorInfo first and draws the rest
 * only when that check passes.
 */
package com.quavelia.frontengine.core.elements.feblockstatus;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;

class Content {

  @SerializedName("errorInfo")
  public FEErrorInfo errorInfo;

  @SerializedName("backgroundColor")
  public FEColor backgroundColor;
  @SerializedName("border")
  public FEBorder border;
  @SerializedName("padding")
  public FEPadding padding;
  @SerializedName("separator")
  public FESeparator separator;
  @SerializedName("block")
  public Block block;

}
