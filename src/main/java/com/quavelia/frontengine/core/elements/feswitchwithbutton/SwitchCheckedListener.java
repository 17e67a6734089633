/*
 * Submits the switch's new state and restyles the button when the user toggles the switch. Only a
 * change made while the controller's userTouched flag is set is handled, and the flag is cleared
 * at once so a following programmatic change is ignored.
 */
package com.quavelia.frontengine.core.elements.feswitchwithbutton;

import android.widget.CompoundButton;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final FESwitchWithButtonController controller;
    private final FESwitchWithButton button;

    public SwitchCheckedListener(FESwitchWithButtonController controller, FESwitchWithButton button) {
        this.controller = controller;
        this.button = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (controller.userTouched) {
            controller.userTouched = false;
            // The submit parameter named by the "switch" entry of userAction is set to "true" or
            // "false" before the submit.
            button.content.switchData.submit.setParamValue(button.content.switchData.submit.userAction.get("switch"), String.valueOf(isChecked));
            controller.viewModel.submitValue(button.content.switchData.submit, button.header.URI);

            controller.updateButtonStyle(button, controller.binding.switchView.isChecked());
        }
    }
}
