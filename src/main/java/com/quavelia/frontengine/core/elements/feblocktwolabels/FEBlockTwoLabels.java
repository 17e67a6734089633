/*
 * Two-label element read by Gson: it holds the parsed content, names fe_block_two_labels_layout as
 * its view, and returns a new FEBlockTwoLabelsController on each createController call.
 */
package com.quavelia.frontengine.core.elements.feblocktwolabels;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEBlockTwoLabels extends FEElement {

  @SerializedName("content")
  public Content content;

  @Override
  public final int getLayoutId() {
    return R.layout.fe_block_two_labels_layout;
  }

  @Override
  public final FEElementController createController() {
    return new FEBlockTwoLabelsController();
  }

}
