package com.quavelia.frontengine.core.elements.fedropdowngroup;

import android.text.Editable;
import android.text.TextWatcher;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEKeyValue;

/**
 * Slave text watcher. It submits the key of the shown slave value.
 */
class FEDropdownGroupController$2 implements TextWatcher {
    public final FEDropdownGroup group;

    public final FEDropdownGroupController controller;

    public FEDropdownGroupController$2(FEDropdownGroupController controller, FEDropdownGroup group) {
        this.controller = controller;
        this.group = group;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String val = s.toString();
        FEKeyValue keyValue = null;
        OUTER:
        for (int i = 0; i < group.content.slave.options.size(); i++) {
            // Only options for the current master key are searched. This reads
            // controller.selectedValue, so the master must already have a selection.
            if (group.content.slave.options.get(i).masterKey.equalsIgnoreCase(controller.selectedValue.key)) {
                for (int j = 0; j < group.content.slave.options.get(i).values.size(); j++) {
                    if (group.content.slave.options.get(i).values.get(j).value.equalsIgnoreCase(val)) {
                        keyValue = group.content.slave.options.get(i).values.get(j);
                        // The search stops at the first match in any option group, ignoring case.
                        break OUTER;
                    }
                }
            }
        }

        // Text that matches no value, such as an empty field, sends nothing.
        if (keyValue != null) {
            String value = keyValue.key;
            FEDropdownGroup finalElement2 = (FEDropdownGroup) controller.binding.slaveDropdown.getTag(R.id.action);
            String userAction = finalElement2.content.slave.submit.userAction.get("slave");
            finalElement2.content.slave.submit.setParamValue(userAction, value);
            controller.viewModel.submitValue(finalElement2.content.slave.submit, finalElement2.header.URI);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
