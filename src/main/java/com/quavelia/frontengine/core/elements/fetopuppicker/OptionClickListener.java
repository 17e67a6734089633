/*
 * Handles a tap on a top-up option button by submitting the tapped option's key and restyling all
 * buttons. It relies on each grid child being a TextView tagged with its FEKeyValue, as
 * OptionGridRunnable sets up.
 */
package com.quavelia.frontengine.core.elements.fetopuppicker;

import android.view.View;
import android.widget.TextView;

import com.quavelia.frontengine.core.elements.common.FEKeyValue;

public final class OptionClickListener implements View.OnClickListener
{
    public final FETopupPickerController controller;

    public final FETopupPicker picker;

    public OptionClickListener(FETopupPickerController feTopupPickerController, FETopupPicker feTopupPicker)
    {
        this.controller = feTopupPickerController;
        this.picker = feTopupPicker;
    }

    @Override
    public final void onClick(View view)
    {
        FETopupPickerController feTopupPickerController = this.controller;

        FEKeyValue option = (FEKeyValue)view.getTag();

        FETopupPicker topupPicker = this.picker;
        // The key is stored under the parameter named by userAction's "radio" entry, then the
        // submit is sent with the element's URI.
        String submitParam = topupPicker.content.submit.userAction.get("radio");
        topupPicker.content.submit.setParamValue(submitParam, option.key);
        feTopupPickerController.viewModel.submitValue(topupPicker.content.submit, topupPicker.header.URI);

        // Every button is restyled against the new key, so the previously selected one returns to
        // the unselected style.
        for (int i = 0; i < feTopupPickerController.binding.gridLayout.getChildCount(); i++)
        {
            TextView button = (TextView)feTopupPickerController.binding.gridLayout.getChildAt(i);
            FEKeyValue buttonOption = (FEKeyValue)button.getTag();
            feTopupPickerController.styleOptionButton(topupPicker, option.key, buttonOption, button);
        }
    }
}
