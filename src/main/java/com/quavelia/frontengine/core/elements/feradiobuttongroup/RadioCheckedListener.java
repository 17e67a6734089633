/*
 * Handles a change of checked button by submitting the chosen option's key. It finds the checked
 * button, reads the option tagged on it and the element tagged on the group, stores the key under
 * the user action's radio parameter, and sends the submit with the element's URI.
 */
package com.quavelia.frontengine.core.elements.feradiobuttongroup;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEKeyValue;

@SuppressWarnings("unused")
public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final FERadioButtonGroupController controller;

    public RadioCheckedListener(FERadioButtonGroupController controller) {
        this.controller = controller;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
        FEKeyValue value = (FEKeyValue) radioButton.getTag();

        FERadioButtonGroup element = (FERadioButtonGroup) controller.binding.radioGroup.getTag(R.id.tag_fe_element);
        String key =element.content.submit.userAction.get("radio");
        element.content.submit.setParamValue(key,value.key);
        controller.viewModel.submitValue(element.content.submit, element.header.URI);
    }
}
