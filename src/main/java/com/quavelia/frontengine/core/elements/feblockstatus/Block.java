/*
 * Gson-mapped style for the framed block in a status element: fill and frame colors, frame
 * thickness and a single corner radius, four text labels, and a width percentage.
 */
package com.quavelia.frontengine.core.elements.feblockstatus;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

class Block {

  @SerializedName("frameColor")
  public FEColor frameColor;
  @SerializedName("innerBackColor")
  public FEColor innerBackColor;
  /**
   * frameSize and frameRadius are passed through UIHelper.dpToPx by the controller before drawing.
   */
  @SerializedName("frameSize")
  public int frameSize;
  @SerializedName("frameRadius")
  public int frameRadius;
  @SerializedName("label1")
  public Label label1;
  @SerializedName("label2")
  public Label label2;
  @SerializedName("label3")
  public Label label3;
  @SerializedName("label4")
  public Label label4;
  @SerializedName("widthPercent")
  public int widthPercent;

}
