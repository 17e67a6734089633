/*
 * Turns user toggles of the switch into submissions. It writes the new state into the switch's
 * submit, sends it with the element's URI, and restyles the button.
 */
package com.quavelia.frontengine.core.elements.feswitchwithbutton2;

import android.widget.CompoundButton;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final FESwitchWithButton2Controller controller;
    public final FESwitchWithButton2 element;

    public SwitchCheckedListener(FESwitchWithButton2Controller controller, FESwitchWithButton2 element) {
        this.controller = controller;
        this.element = element;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is cleared before submitting, so each flagged change is sent once. Changes made
        // while the flag is false neither submit nor restyle.
        if (controller.userToggled) {
            controller.userToggled = false;
            // The userAction entry under "switch" names the parameter that receives "true" or
            // "false".
            String paramKey = element.content.switchData.submit.userAction.get("switch");
            element.content.switchData.submit.setParamValue(paramKey, String.valueOf(isChecked));
            controller.viewModel.submitValue(element.content.switchData.submit, element.header.URI);
            controller.updateButtonStyle(element, controller.binding.switchView.isChecked());
        }
    }
}
