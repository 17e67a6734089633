/*
 * Reacts to the footer switch being toggled: it writes the new state into the switch's submit
 * parameters, submits that action, and restyles the footer button for the switch state.
 */
package rs.telenor.mymenu.ui.left;

import android.widget.CompoundButton;

import com.quavelia.frontengine.core.elements.common.FESubmit;

public final class LeftSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final YHeaderLeft data;
    public final LeftContentView contentView;

    public LeftSwitchCheckListener(LeftContentView leftContentView, YHeaderLeft yHeaderLeft) {
        this.contentView = leftContentView;
        this.data = yHeaderLeft;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LeftContentView leftContentView = this.contentView;
        // isChatLoaded acts as a gate. It is cleared here, so toggles made before other code sets
        // it again are neither submitted nor restyled.
        if (leftContentView.isChatLoaded) {
            leftContentView.isChatLoaded = false;
            YHeaderLeft yHeaderLeft = this.data;
            FESubmit fESubmit = yHeaderLeft.leftViewFooter.switchData.submit;
            // The parameter name is looked up under the "switch" key of userAction, and its value
            // is the text "true" or "false".
            fESubmit.setParamValue(fESubmit.userAction.get("switch"), String.valueOf(isChecked));
            leftContentView.submitValue(yHeaderLeft.leftViewFooter.switchData.submit, "");
            leftContentView.styleFooterButton(yHeaderLeft.leftViewFooter, leftContentView.binding.footerSwitch.isChecked());
        }
    }
}
