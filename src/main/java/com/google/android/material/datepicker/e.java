package com.google.android.material.datepicker;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.febadgeicon.FEBadgeIconController;
import com.quavelia.frontengine.core.elements.febubbleicon.FEBubbleIconController;
import com.quavelia.frontengine.core.elements.fecontactpicker.FEContactPickerController;
import com.quavelia.frontengine.core.elements.fecontactpicker.ViewUpdateStatement;
import com.quavelia.frontengine.core.elements.feinfomessage.FEInfoMessageController;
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
            case 1: {
                FEBadgeIconController controller = (FEBadgeIconController) target;
                FEElement element = (FEElement) view.getTag(R.id.id_fe_element);
                FESubmit submit = (FESubmit) view.getTag(R.id.id_fe_submit);
                if (submit == null) {
                    return;
                }
                controller.viewModel.submitValue(submit, element.header.URI);
                return;
            }
            case 3: {
                // The tags are the ones UIHelper.bindSubmit sets.
                FEBubbleIconController controller = (FEBubbleIconController) target;
                FEElement element = (FEElement) view.getTag(R.id.customListener);
                FESubmit submit = (FESubmit) view.getTag(R.id.submitAction);
                if (submit == null) {
                    return;
                }
                controller.viewModel.submitValue(submit, element.header.URI);
                return;
            }
            case 4: {
                // Opens the phone contacts; the activity hands the picked number (request 1001)
                // to the statement, which writes it into the input field.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                FrontEngine.instance.startForResult(intent, 1001, new ViewUpdateStatement(0, (FEContactPickerController) target));
                return;
            }
            case 9: {
                FEInfoMessageController controller = (FEInfoMessageController) target;
                FEElement element = (FEElement) view.getTag(R.id.fe_relative_id);
                FESubmit submit = (FESubmit) view.getTag(R.id.fe_action_id);
                if (submit == null) {
                    return;
                }
                controller.viewModel.submitValue(submit, element.header.URI);
                return;
            }
            case 10:
            case 11: {
                // FEItemController and FEItemColController tag their views alike.
                FEElementController controller = (FEElementController) target;
                FEElement element = (FEElement) view.getTag(R.id.ELEMENT);
                FESubmit submit = (FESubmit) view.getTag(R.id.SUBMIT);
                if (submit == null) {
                    return;
                }
                controller.viewModel.submitValue(submit, element.header.URI);
                return;
            }
            case 12:
            case 13: {
                // FEItemFloatingIconController and FEItemFloatingIcon2Controller tag their views
                // alike.
                FEElementController controller = (FEElementController) target;
                FEElement element = (FEElement) view.getTag(R.id.tagElement);
                FESubmit submit = (FESubmit) view.getTag(R.id.tagSubmit);
                if (submit == null) {
                    return;
                }
                controller.viewModel.submitValue(submit, element.header.URI);
                return;
            }
            default:
                return;
        }
    }
}
