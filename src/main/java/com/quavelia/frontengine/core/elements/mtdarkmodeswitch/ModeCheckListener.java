/*
 * Turns a change in the theme radio group into a submission. The id of the newly checked button
 * selects the light, dark or system ModeData, and that mode's submit goes to the controller's view
 * model with the element's header URI.
 */
package com.quavelia.frontengine.core.elements.mtdarkmodeswitch;

import android.widget.RadioGroup;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.main.FEContentViewModel;

public final class ModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final MTDarkModeSwitchController controller;
    public final MTDarkModeSwitch element;

    public ModeCheckListener(MTDarkModeSwitchController controller, MTDarkModeSwitch element) {
        this.controller = controller;
        this.element = element;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int selectedId) {
        MTDarkModeSwitchController mTDarkModeSwitchController = controller;
        MTDarkModeSwitch mTDarkModeSwitch = element;
        if (selectedId == R.id.rb_dark_mode_switch_light) {
            FESubmit fESubmit = mTDarkModeSwitch.content.light.submit;
            // The view model is read from the controller when the event fires, not captured when
            // the listener is built.
            FEContentViewModel fEContentViewModel = mTDarkModeSwitchController.viewModel;
            fEContentViewModel.submitValue(fESubmit, mTDarkModeSwitch.header.URI);

        } else if (selectedId == R.id.rb_dark_mode_switch_dark) {
            FESubmit fESubmit2 = mTDarkModeSwitch.content.dark.submit;
            FEContentViewModel fEContentViewModel2 = mTDarkModeSwitchController.viewModel;
            fEContentViewModel2.submitValue(fESubmit2, mTDarkModeSwitch.header.URI);

        } else if (selectedId == R.id.rb_dark_mode_switch_system) {

            FESubmit fESubmit3 = mTDarkModeSwitch.content.system.submit;
            FEContentViewModel fEContentViewModel3 = mTDarkModeSwitchController.viewModel;
            fEContentViewModel3.submitValue(fESubmit3, mTDarkModeSwitch.header.URI);

        }
    }
}
