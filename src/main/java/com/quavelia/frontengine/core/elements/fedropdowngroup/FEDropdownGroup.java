/*
 * Gson-mapped dropdown-group element that pairs its content with the dropdown-group layout
 * resource and returns a new FEDropdownGroupController from each createController call, which
 * builds and updates the views.
 */
package com.quavelia.frontengine.core.elements.fedropdowngroup;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEDropdownGroup extends FEElement {

  @Override
  public final FEElementController createController() {
    return new FEDropdownGroupController();
  }

  @SerializedName("content")
  public Content content;

  @Override
  public final int getLayoutId() {
    return R.layout.fe_dropdown_group_layout;
  }
}
