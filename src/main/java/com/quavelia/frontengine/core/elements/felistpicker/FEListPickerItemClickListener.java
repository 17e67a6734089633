/*
 * Handles a pick from the list picker's dropdown. It finds the chosen value's key in the element
 * stored as the field's tag. It then writes that key into the parameter named by the action's
 * "listPicker" entry and submits the action through the view model with the element's header URI.
 */
package com.quavelia.frontengine.core.elements.felistpicker;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.quavelia.frontengine.core.R;

public final class FEListPickerItemClickListener implements AdapterView.OnItemClickListener {
    public final FEListPickerController controller;

    public FEListPickerItemClickListener(FEListPickerController feListPickerController) {
        this.controller = feListPickerController;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        FEListPickerController cc = controller;

        String selectedValue = (String) parent.getItemAtPosition(position);

        FEListPicker feListPicker = (FEListPicker) cc.binding.pickerInput.getTag(
                        R.id.fe_element_internal_model_id);
        String selectedKey = "";

        for(ListData item : feListPicker.content.list){
            // Values match ignoring case, and the first match is taken, so duplicate values
            // resolve to the earliest key. An unmatched value leaves the key empty.
            if(item.value.equalsIgnoreCase(selectedValue)){
                selectedKey = item.key;
                break;
            }
        }

        String listIndexToStore = feListPicker.content.submit.userAction.get("listPicker");

        // With no parameter name, nothing is stored or submitted.
        if(!TextUtils.isEmpty(listIndexToStore)){

            feListPicker.content.submit.setParamValue(listIndexToStore,selectedKey);
            cc.viewModel.submitValue(feListPicker.content.submit,feListPicker.header.URI);
        }

    }
}
