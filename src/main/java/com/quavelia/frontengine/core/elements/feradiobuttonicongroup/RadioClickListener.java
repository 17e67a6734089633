/*
 * Routes clicks on an icon group row, or on its radio button, to the controller's selectButton.
 * The index given at construction says which kind of view the listener is attached to, so one
 * class serves both.
 */
package com.quavelia.frontengine.core.elements.feradiobuttonicongroup;

import android.view.View;
import android.widget.RadioButton;

public final class RadioClickListener implements View.OnClickListener {
    /**
     * 0 for rows, any other value for buttons.
     */
    public final int index;
    public final FERadioButtonIconGroupController controller;

    public RadioClickListener(FERadioButtonIconGroupController feRadioButtonGroupController, int i) {
        index = i;
        controller = feRadioButtonGroupController;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // row clicked: its tag holds the radio button
                controller.selectButton((RadioButton) view.getTag());
                break;
            default:
                // radio button clicked directly
                controller.selectButton((RadioButton) view);
                break;
        }
    }
}
