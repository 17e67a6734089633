/*
 * Submits the check box state, but only for changes that follow a touch. ElementTouchListener sets
 * the controller's touched flag; this listener clears it, writes "true" or "false" into the submit
 * parameter named by userAction's "check" entry, and submits with the element's header URI.
 */
package com.quavelia.frontengine.core.elements.fecheckbox;

import android.widget.CompoundButton;

public final class CheckboxCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final FECheckboxController controller;
  public final FECheckbox element;
  
  @Override
  public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
    // Changes made without a touch first, such as calls to setChecked, are not submitted.
    if (controller.touched) {
      controller.touched = false;
      final String key = (element.content.submit.userAction).get("check");
      element.content.submit.setParamValue(key, String.valueOf(controller.binding.checkBox.isChecked()));
      controller.viewModel.submitValue(element.content.submit, element.header.URI);
    }
  }
  
  public CheckboxCheckedListener(final FECheckboxController controller, final FECheckbox element) {
    super();
    this.controller = controller;
    this.element = element;
  }
}
