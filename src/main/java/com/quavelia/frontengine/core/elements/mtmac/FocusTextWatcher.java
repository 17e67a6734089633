/*
 * Watches one MAC part field and advances the input. For a part that has a next field, it moves
 * focus there when the part holds exactly two characters. The watcher on the last part instead
 * joins all six parts and, if the result is twelve characters, hides the soft keyboard and submits
 * it. The submitted element is read from the tag MTMacController sets on the first part, so that
 * tag must be in place before the last part changes.
 */
package com.quavelia.frontengine.core.elements.mtmac;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.quavelia.frontengine.core.R;

class FocusTextWatcher implements TextWatcher {
    public final MTMacController controller;
    public final EditText nextField;

    public FocusTextWatcher(MTMacController controller, EditText nextField) {
        this.controller = controller;
        this.nextField = nextField;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        View next = this.nextField;
        if (next != null) {
            if (editable.length() == 2) {
                next.requestFocus();
            }
        } else {
            // Last field: once all six parts are filled, submit the full address.
            MTMacController controller = this.controller;
            String address = controller.binding.macPart1.getText().toString() + controller.binding.macPart2.getText().toString() + controller.binding.macPart3.getText().toString() + controller.binding.macPart4.getText().toString() + controller.binding.macPart5.getText().toString() + controller.binding.macPart6.getText().toString();
            // Length is checked on the joined text only; e.g. parts "AA", "BB", "CC", "DD", "EE",
            // "F" give 11 characters and nothing is sent.
            if (address.length() == 12) {
                ((InputMethodManager) controller.contentLayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(controller.binding.macPart4.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
                MTMac mac = (MTMac) controller.binding.macPart1.getTag(R.id.mode);
                // The "input" entry of userAction names the parameter; the same name is used by
                // the controller to prefill the fields.
                String paramName = mac.content.submit.userAction.get("input");
                mac.content.submit.setParamValue(paramName, address);
                controller.viewModel.submitValue(mac.content.submit, mac.header.URI);
            }
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
