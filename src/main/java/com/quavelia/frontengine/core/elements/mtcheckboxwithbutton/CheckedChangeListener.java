/*
 * Acts on a checkbox change only while the controller's suppressCheckEvents flag is set. It clears
 * the flag, so each time the flag is set only one change gets through. It then stores "true" or
 * "false" under the key named by the submit's "check" userAction, submits, and enables or disables
 * the button to match.
 */
package com.quavelia.frontengine.core.elements.mtcheckboxwithbutton;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MTCheckboxWithButtonController controller;
    public final MTCheckboxWithButton button;

    public CheckedChangeListener(MTCheckboxWithButtonController controller, MTCheckboxWithButton button) {
        this.controller = controller;
        this.button = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (controller.suppressCheckEvents) {
            controller.suppressCheckEvents = false;

            String valueKey = button.content.checkbox.submit.userAction.get("check");
            button.content.checkbox.submit.setParamValue(valueKey, String.valueOf(controller.binding.checkBox.isChecked()));

            controller.viewModel.submitValue(
                    button.content.checkbox.submit, button.header.URI);
            controller.updateButtonState(button, controller.binding.checkBox.isChecked());
        }
    }
}
