package com.quavelia.frontengine.core.elements.fedropdowngroup;

import android.text.Editable;
import android.text.TextWatcher;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEKeyValue;

/**
 * Master text watcher. It maps the shown text to its key, submits that key, and reloads the slave
 * list for it.
 */
class FEDropdownGroupController$1 implements TextWatcher {
    public final FEDropdownGroup group;

    public final FEDropdownGroupController controller;

    public FEDropdownGroupController$1(FEDropdownGroupController controller, FEDropdownGroup group) {
        this.controller = controller;
        this.group = group;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String val = s.toString();
        FEKeyValue selectedValue2 = null;
        // The first match on the display value wins, ignoring case. If nothing matches,
        // selectedValue becomes null.
        for(int i = 0; i< group.content.master.values.size(); i++) {
            if(group.content.master.values.get(i).value.equalsIgnoreCase(val)){
                selectedValue2 = group.content.master.values.get(i);
                break;
            }
        }

        controller.selectedValue =selectedValue2;

        if (controller.selectedValue != null) {
            String value = controller.selectedValue.key;
            FEDropdownGroup finalElement = (FEDropdownGroup) controller.binding.masterDropdown.getTag(R.id.action);
            String userAction = finalElement.content.master.submit.userAction.get("master");
            // The key is written into the submit parameter named by the master userAction, then
            // sent.
            finalElement.content.master.submit.setParamValue(userAction, value);
            controller.viewModel.submitValue(finalElement.content.master.submit, finalElement.header.URI);
        }

        OptionsData values = null;
        // Each master key needs an OptionsData entry with a non-empty values list. The first entry
        // that matches, ignoring case, is used.
        for(OptionsData option : group.content.slave.options) {
            if(option.masterKey.equalsIgnoreCase(controller.selectedValue.key)) {
                values = option;
                break;
            }
        }

        FEDropdownGroupAdapter adptr = new FEDropdownGroupAdapter(controller.rootLayout.getContext(), values.values);
        adptr.textInfo = group.content.slave.textInfo;
        controller.binding.slaveDropdown.setAdapter(adptr);

        // Setting the first slave value fires the slave watcher, which submits that value.
        controller.binding.slaveDropdown.setText(values.values.get(0).value, false);
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
