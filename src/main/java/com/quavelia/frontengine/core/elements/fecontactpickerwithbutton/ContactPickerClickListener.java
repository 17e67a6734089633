/*
 * Handles clicks for the contact picker element in one of two modes chosen by kind. Kind 0 submits
 * the button's action through the controller's view model. Any other kind opens the system contact
 * picker for phone entries. The controller passes 0 for its shared submit listener and 1 for the
 * contact icon.
 */
package com.quavelia.frontengine.core.elements.fecontactpickerwithbutton;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.fecontactpicker.ViewUpdateStatement;
import com.quavelia.frontengine.core.main.FrontEngine;

public final class ContactPickerClickListener implements View.OnClickListener {
    // 0: submit button, otherwise: open the contact picker
    public final int kind;
    public final FEContactPickerWithButtonController controller;

    public ContactPickerClickListener(FEContactPickerWithButtonController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Case 0 depends on the tag_element and tag_button_submit tags that updateElement
            // places on the submit button. The URI from the tagged element's header is sent along
            // with the submit.
            case 0:
                FEContactPickerWithButtonController feContactPickerWithButtonController = this.controller;
                FEContactPickerWithButton feContactPickerWithButton = (FEContactPickerWithButton) view.getTag(R.id.tag_element);
                FESubmit submit = (FESubmit) view.getTag(R.id.tag_button_submit);
                feContactPickerWithButtonController.viewModel.submitValue(submit, feContactPickerWithButton.header.URI);
                return;
            default:
                // ACTION_PICK on the contacts URI, narrowed with setType to the phone data type,
                // asks the picker for phone entries rather than whole contacts.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                // FrontEngine.instance starts the picker with request code 1001 and passes along a
                // ViewUpdateStatement built from 1 and this controller.
                FrontEngine.instance.startForResult(intent, 1001, new ViewUpdateStatement(1, this.controller));
                return;
        }
    }
}
