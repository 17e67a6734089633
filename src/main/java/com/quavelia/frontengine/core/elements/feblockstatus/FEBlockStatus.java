/*
 * Status element read by Gson: it holds the parsed content, names fe_block_status_layout as its
 * view, and returns a new FEBlockStatusController on each createController call to draw that
 * content.
 */
package com.quavelia.frontengine.core.elements.feblockstatus;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEBlockStatus extends FEElement {

  @SerializedName("content")
  public Content content;

  @Override
  public final int getLayoutId() {
    return R.layout.fe_block_status_layout;
  }

  @Override
  public final FEElementController createController() {
    return new FEBlockStatusController();
  }

}
