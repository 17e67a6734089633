/*
 * Gson-mapped style for a two-label block: a radius per corner, fill and frame colors, frame
 * thickness, two labels, a width percentage, and an optional separator.
 */
package com.quavelia.frontengine.core.elements.feblocktwolabels;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESeparator;

class Block {

  /**
   * The four radii are converted separately, so corners can differ: top radii 8 with bottom radii
   * 0 round only the top.
   */
  @SerializedName("topLeftRadius")
  public int topLeftRadius;
  @SerializedName("topRightRadius")
  public int topRightRadius;
  @SerializedName("bottomLeftRadius")
  public int bottomLeftRadius;
  @SerializedName("bottomRightRadius")
  public int bottomRightRadius;
  @SerializedName("frameColor")
  public FEColor frameColor;
  @SerializedName("innerBackColor")
  public FEColor innerBackColor;
  @SerializedName("frameSize")
  public int frameSize;
  @SerializedName("label1")
  public Label label1;
  @SerializedName("label2")
  public Label label2;
  @SerializedName("widthPercent")
  public int widthPercent;
  @SerializedName("separator")
  public FESeparator separator;

}
