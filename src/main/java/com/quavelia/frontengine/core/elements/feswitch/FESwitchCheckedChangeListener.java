/*
 * Checked-change handler for a switch that acts only when the controller is interactive, consuming
 * that flag. Biometric switches submit only when biometrics are available; otherwise the user gets
 * a message and the switch is turned back off.
 */
package com.quavelia.frontengine.core.elements.feswitch;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.quavelia.frontengine.core.auth.BiometricInfo;
import com.quavelia.frontengine.core.main.FrontEngine;

public final class FESwitchCheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
	public final FESwitchController controller;
	public final FESwitch sw;

	public FESwitchCheckedChangeListener(FESwitchController controller, FESwitch sw)
	{
		this.controller = controller;
		this.sw = sw;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (controller.interactive)
		{
			// Cleared before any work, so each enabling handles one change, and the
			// setChecked(false) below, which calls back into this method, does nothing.
			controller.interactive = false;

			if (sw.content.switchData.biometric)
			{
				BiometricInfo info = FrontEngine.instance.biometrics.getStatus();

				if (info.available)
				{
					controller.submitSwitchState(sw, isChecked);
				} else
				{
					// A fixed fallback text is shown when the status carries no message.
					if (TextUtils.isEmpty(info.message))
						controller.viewModel.onLink("Biometrija nije podr\u017eana");
					else
						controller.viewModel.onLink(info.message);

					controller.switchView.setChecked(false);
				}
			} else
			{
				controller.submitSwitchState(sw, isChecked);
			}
		}
	}
}
