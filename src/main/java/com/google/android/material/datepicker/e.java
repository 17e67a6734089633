package com.google.android.material.datepicker;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.fecontactpicker.FEContactPickerController;
import com.quavelia.frontengine.core.elements.fecontactpicker.ViewUpdateStatement;
import com.quavelia.frontengine.core.main.FrontEngine;

/**
 * Click listeners of the element controllers; kind picks the body and target is the controller.
 */
public final class e implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public e(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                submit(view, R.id.id_fe_element, R.id.id_fe_submit);
                return;
            case 3:
            case 15:
            case 21:
            case 22:
                // FEBubbleIcon, FEItemLink, FELabelIcon and FELabelIcon2: the tags that
                // UIHelper.bindSubmit sets.
                submit(view, R.id.customListener, R.id.submitAction);
                return;
            case 4: {
                // Opens the phone contacts; the activity hands the picked number (request 1001)
                // to the statement, which writes it into the input field.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                FrontEngine.instance.startForResult(intent, 1001, new ViewUpdateStatement(0, (FEContactPickerController) target));
                return;
            }
            case 9:
                submit(view, R.id.fe_relative_id, R.id.fe_action_id);
                return;
            case 10:
            case 11:
                // FEItemController and FEItemColController tag their views alike.
                submit(view, R.id.ELEMENT, R.id.SUBMIT);
                return;
            case 12:
            case 13:
                // FEItemFloatingIconController and FEItemFloatingIcon2Controller tag their views
                // alike.
                submit(view, R.id.tagElement, R.id.tagSubmit);
                return;
            case 14:
            case 28:
                // FEItemIcon and FESwitchWithIcon.
                submit(view, R.id.tagElement, R.id.tagSubmit);
                return;
            case 16:
                submit(view, R.id.feElementKey, R.id.submitObject);
                return;
            case 20:
                submit(view, R.id.element, R.id.submit);
                return;
            case 23:
                submit(view, R.id.fe_label_with_counter_layout_element_tag, R.id.fe_label_with_counter_layout_submit_tag);
                return;
            case 24:
                submit(view, R.id.fe_tag, R.id.fe_submit);
                return;
            case 25:
                submit(view, R.id.elementTag, R.id.submitTag);
                return;
            case 26:
                submit(view, R.id.frontengineinternal, R.id.submitKey);
                return;
            case 27:
                submit(view, R.id.element_root, R.id.submit_data);
                return;
            case 29:
                submit(view, R.id.TAG_ELEMENT, R.id.TAG_SUBMIT);
                return;
            default:
                return;
        }
    }

    /**
     * Sends the submit tagged on the clicked view against the tagged element's URI; a view
     * without a submit sends nothing.
     */
    private void submit(View view, int elementTag, int submitTag) {
        FEElement element = (FEElement) view.getTag(elementTag);
        FESubmit submit = (FESubmit) view.getTag(submitTag);
        if (submit == null) return;
        ((FEElementController) target).viewModel.submitValue(submit, element.header.URI);
    }
}
