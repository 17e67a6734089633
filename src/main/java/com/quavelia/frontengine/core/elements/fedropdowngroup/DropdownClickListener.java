/*
 * Opens a dropdown list when its click view is tapped. Index 0 shows the master dropdown and any
 * other index shows the slave one, both reached through the controller's binding, so initView must
 * have set it before the first click.
 */
package com.quavelia.frontengine.core.elements.fedropdowngroup;

import android.view.View;

public final class DropdownClickListener implements View.OnClickListener {

  public final FEDropdownGroupController controller;
  public final int index;

  public DropdownClickListener(FEDropdownGroupController controller, int index) {
    this.index = index;
    this.controller = controller;
  }

  @Override
  public final void onClick(View v) {
    switch (index) {
      case 0:
        controller.binding.masterDropdown.showDropDown();
        break;
      default:
        controller.binding.slaveDropdown.showDropDown();
        break;
    }
  }
}
