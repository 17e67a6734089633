/*
 * Submits the switch's new state to the view model when the controller has flagged the change as
 * awaited. The state goes as "true" or "false" into the submit param whose key comes from the
 * userAction entry "switch", and then the whole submit is sent with the element header's URI.
 */
package com.quavelia.frontengine.core.elements.feswitchwithicon;

import android.widget.CompoundButton;

import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FESubmitParam;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final FESwitchWithIconController controller;
    public final FESwitchWithIcon element;

    public SwitchCheckedListener(FESwitchWithIconController controller, FESwitchWithIcon element) {
        this.controller = controller;
        this.element = element;
    }

    @Override
    public final void onCheckedChanged(CompoundButton switchCompat, boolean isChecked) {
        FESwitchWithIconController switchWithIconController = this.controller;

        // Changes made while the flag is unset submit nothing, and clearing it first means each
        // flag yields at most one submission.
        if (switchWithIconController.awaitingUserChange) {
            switchWithIconController.awaitingUserChange = false;
            FESwitchWithIcon sElement = this.element;

            FESubmit sSubmit = sElement.content.switchData.submit;

            // "fireforgetPost" is matched ignoring case. For it, a param with the key is appended,
            // if not already present, before its value is set.
            if(sSubmit.submitAction.equalsIgnoreCase("fireforgetPost")){

                // The same key that set the initial checked state in the controller.
                String key = sElement.content.switchData.submit.userAction.get("switch");

                boolean exists = false;
                for (FESubmitParam p : sElement.content.switchData.submit.params) {
                    // Null-safe comparison: a null key matches a param whose key is also null.
                    if (key == null ? p.key == null : key.equals(p.key)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    FESubmitParam param = new FESubmitParam();
                    param.key = key;
                    sElement.content.switchData.submit.params.add(param);
                }
                // String.valueOf gives "true" or "false"; turning the switch on sets the param to
                // "true".
                sElement.content.switchData.submit.setParamValue(key,String.valueOf(isChecked));

                switchWithIconController.viewModel.submitValue(sElement.content.switchData.submit, sElement.header.URI);
            }
            else {

                // Unlike the fireforgetPost path, no param is appended here before the value is
                // set.
                String key = sElement.content.switchData.submit.userAction.get("switch");

                sElement.content.switchData.submit.setParamValue(key,String.valueOf(isChecked));

                switchWithIconController.viewModel.submitValue(sElement.content.switchData.submit, sElement.header.URI);


            }

        }
    }
}
