/*
 * Reacts to edits in the dropdown field. When the text equals an entry's display value, ignoring
 * case, it submits that entry's key through the view model. After every edit it queues a refilter
 * of the adapter. The controller adds it only after setting any restored text, so that text is not
 * submitted.
 */
package com.quavelia.frontengine.core.elements.fedropdown2;

import android.text.Editable;
import android.text.TextWatcher;

import com.quavelia.frontengine.core.R;

class DropdownTextWatcher implements TextWatcher {

    public final FEDropdown2 dropdown;
    public final FEDropdown2Adapter adapter;
    public final FEDropdown2Controller controller;

    public DropdownTextWatcher(FEDropdown2Controller controller, FEDropdown2 dropdown,
                        FEDropdown2Adapter dropdownAdapter) {
        this.controller = controller;
        this.dropdown = dropdown;
        this.adapter = dropdownAdapter;
    }

    @Override
    public final void beforeTextChanged(CharSequence constraint, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence constraint, int start, int before, int count) {
        // Scans the element's own values rather than the adapter's filtered list, so each matching
        // entry is submitted; two entries with the same display value give two submits.
        for (int i = 0;i < dropdown.content.dropdown.values.size();i++) {
            if (dropdown.content.dropdown.values.get(i).value
                .equalsIgnoreCase(constraint.toString())) {
                String value = dropdown.content.dropdown.values.get(i).key;
                // The element comes from the view tag the controller sets before adding this
                // watcher; getTag returns null when no tag is set under that id.
                FEDropdown2 fe = (FEDropdown2) controller.binding.autoCompleteText.getTag(R.id.fe_key_dropdown_instance);
                String param = fe.content.submit.userAction.get("dropdown");
                fe.content.submit.setParamValue(param, value);
                controller.viewModel.submitValue(fe.content.submit, fe.header.URI);
            }
        }
        // Posted rather than run here, so filtering starts after this callback returns.
        controller.binding.autoCompleteText.post(new DropdownFilterTask(adapter, constraint, 1));
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

}
