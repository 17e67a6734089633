/*
 * Reacts to a newly checked button in the plain radio group. It writes that value's key into the
 * element's submit parameters and sends them to the element's URI.
 */
package com.quavelia.frontengine.core.elements.feradiobuttongroup2;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavelia.frontengine.core.R;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final FERadioButtonGroup2Controller controller;

    public RadioCheckedListener(FERadioButtonGroup2Controller feRadioButtonGroup2Controller) {
        controller = feRadioButtonGroup2Controller;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is the generated id set on the button, so this lookup finds the button and its
        // ValuesData tag.
        RadioButton button = group.findViewById(checkedId);
        ValuesData valuesData = (ValuesData) button.getTag();
        FERadioButtonGroup2 element = (FERadioButtonGroup2) controller.binding.radioGroup.getTag(R.id.bindingId);
        String paramName = element.content.submit.userAction.get("radio");
        element.content.submit.setParamValue(paramName, valuesData.key);
        controller.viewModel.submitValue(element.content.submit, element.header.URI);
    }
}
