package com.google.android.material.datepicker;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.feitemicon.FEItemIconController;
import com.quavelia.frontengine.core.elements.feitemlink.FEItemLinkController;
import com.quavelia.frontengine.core.elements.feitemmiddle.FEItemMiddleController;
import com.quavelia.frontengine.core.elements.felabelbadge2.FELabelBadge2Controller;
import com.quavelia.frontengine.core.elements.felabelicon.FELabelIconController;
import com.quavelia.frontengine.core.elements.felabelicon2.FELabelIcon2Controller;
import com.quavelia.frontengine.core.elements.felabelwithcounter.FELabelWithCounterController;
import com.quavelia.frontengine.core.elements.fepluslink.FEPlusLinkController;
import com.quavelia.frontengine.core.elements.festatusprogressitem.FEStatusProgressItemController;
import com.quavelia.frontengine.core.elements.feswitchwithbutton.FESwitchWithButtonController;
import com.quavelia.frontengine.core.elements.feswitchwithbutton2.FESwitchWithButton2Controller;
import com.quavelia.frontengine.core.elements.feswitchwithicon.FESwitchWithIconController;
import com.quavelia.frontengine.core.elements.fetabthree.FETabThreeController;
import com.quavelia.frontengine.core.elements.FEElementController;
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
                FEElement element = (FEElement) view.getTag(R.id.id_fe_element);
                FESubmit submit = (FESubmit) view.getTag(R.id.id_fe_submit);
                if (submit == null) return;
                ((FEBadgeIconController) target).viewModel.submitValue(submit, element.header.URI);
                return;
            }
            case 3: {
                // The tags are the ones UIHelper.bindSubmit sets.
                FEElement element = (FEElement) view.getTag(R.id.customListener);
                FESubmit submit = (FESubmit) view.getTag(R.id.submitAction);
                if (submit == null) return;
                ((FEBubbleIconController) target).viewModel.submitValue(submit, element.header.URI);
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
                FEElement element = (FEElement) view.getTag(R.id.fe_relative_id);
                FESubmit submit = (FESubmit) view.getTag(R.id.fe_action_id);
                if (submit == null) return;
                ((FEInfoMessageController) target).viewModel.submitValue(submit, element.header.URI);
                return;
            }
            case 10:
            case 11: {
                // FEItemController and FEItemColController tag their views alike.
                FEElement element = (FEElement) view.getTag(R.id.ELEMENT);
                FESubmit submit = (FESubmit) view.getTag(R.id.SUBMIT);
                if (submit == null) return;
                ((FEElementController) target).viewModel.submitValue(submit, element.header.URI);
                return;
            }
            case 12:
            case 13: {
                // FEItemFloatingIconController and FEItemFloatingIcon2Controller tag their views
                // alike.
                FEElement element = (FEElement) view.getTag(R.id.tagElement);
                FESubmit submit = (FESubmit) view.getTag(R.id.tagSubmit);
                if (submit == null) return;
                ((FEElementController) target).viewModel.submitValue(submit, element.header.URI);
                return;
            }
            case 14: {
                FEElement element = (FEElement) view.getTag(2131296552);
                FESubmit submit = (FESubmit) view.getTag(2131297013);
                if (submit == null) return;
                ((FEItemIconController) target).viewModel.submitValue(submit, element.header.URI);
                return;
            }
            case 15: {
                FEElement element = (FEElement) view.getTag(R.id.customListener);
                FESubmit submit = (FESubmit) view.getTag(R.id.submitAction);
                if (submit == null) return;
                ((FEItemLinkController) target).viewModel.submitValue(submit, element.header.URI);
                return;
            }
            case 16: {
                FEElement element = (FEElement) view.getTag(R.id.feElementKey);
                FESubmit submit = (FESubmit) view.getTag(R.id.submitObject);
                if (submit == null) return;
                ((FEItemMiddleController) target).viewModel.submitValue(submit, element.header.URI);
                return;
            }
            case 20: {
                FEElement element = (FEElement) view.getTag(R.id.element);
                FESubmit submit = (FESubmit) view.getTag(R.id.submit);
                if (submit == null) return;
                ((FELabelBadge2Controller) target).viewModel.submitValue(submit, element.header.URI);
                return;
            }
            case 21: {
                FEElement element = (FEElement) view.getTag(R.id.customListener);
                FESubmit submit = (FESubmit) view.getTag(R.id.submitAction);
                if (submit == null) return;
                ((FELabelIconController) target).viewModel.submitValue(submit, element.header.URI);
                return;
            }
            case 22: {
                FEElement element = (FEElement) view.getTag(R.id.customListener);
                FESubmit submit = (FESubmit) view.getTag(R.id.submitAction);
                if (submit == null) return;
                ((FELabelIcon2Controller) target).viewModel.submitValue(submit, element.header.URI);
                return;
            }
            case 23: {
                FEElement element = (FEElement) view.getTag(R.id.fe_label_with_counter_layout_element_tag);
                FESubmit submit = (FESubmit) view.getTag(R.id.fe_label_with_counter_layout_submit_tag);
                if (submit == null) return;
                ((FELabelWithCounterController) target).viewModel.submitValue(submit, element.header.URI);
                return;
            }
            case 24: {
                FEElement element = (FEElement) view.getTag(R.id.fe_tag);
                FESubmit submit = (FESubmit) view.getTag(R.id.fe_submit);
                if (submit == null) return;
                ((FEPlusLinkController) target).viewModel.submitValue(submit, element.header.URI);
                return;
            }
            case 25: {
                FEElement element = (FEElement) view.getTag(R.id.elementTag);
                FESubmit submit = (FESubmit) view.getTag(R.id.submitTag);
                if (submit == null) return;
                ((FEStatusProgressItemController) target).viewModel.submitValue(submit, element.header.URI);
                return;
            }
            case 26: {
                FEElement element = (FEElement) view.getTag(R.id.frontengineinternal);
                FESubmit submit = (FESubmit) view.getTag(R.id.submitKey);
                if (submit == null) return;
                ((FESwitchWithButtonController) target).viewModel.submitValue(submit, element.header.URI);
                return;
            }
            case 27: {
                FEElement element = (FEElement) view.getTag(R.id.element_root);
                FESubmit submit = (FESubmit) view.getTag(R.id.submit_data);
                if (submit == null) return;
                ((FESwitchWithButton2Controller) target).viewModel.submitValue(submit, element.header.URI);
                return;
            }
            case 28: {
                FEElement element = (FEElement) view.getTag(2131296552);
                FESubmit submit = (FESubmit) view.getTag(2131297013);
                if (submit == null) return;
                ((FESwitchWithIconController) target).viewModel.submitValue(submit, element.header.URI);
                return;
            }
            case 29: {
                FEElement element = (FEElement) view.getTag(R.id.TAG_ELEMENT);
                FESubmit submit = (FESubmit) view.getTag(R.id.TAG_SUBMIT);
                if (submit == null) return;
                ((FETabThreeController) target).viewModel.submitValue(submit, element.header.URI);
                return;
            }
            default:
                return;
        }
    }
}
