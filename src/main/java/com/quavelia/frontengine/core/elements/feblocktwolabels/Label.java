/*
 * Gson-mapped label in a two-label block: text style, vertical alignment word, inner padding,
 * underline and HTML flags, an optional submit sent on tap, and line spacing.
 */
package com.quavelia.frontengine.core.elements.feblocktwolabels;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {

  @SerializedName("textInfo")
  public FETextInfo textInfo;
  /**
   * Compared ignoring case against "top", "bottom" and "middle"; the controller needs it to be
   * non-null.
   */
  @SerializedName("verticalAlign")
  public String verticalAlign;
  @SerializedName("innerPadding")
  public FEPadding innerPadding;
  @SerializedName("underline")
  public boolean underline;
  @SerializedName("htmlText")
  public boolean htmlText;
  @SerializedName("submit")
  public FESubmit submit;
  @SerializedName("lineSpacing")
  public float lineSpacing;

}
