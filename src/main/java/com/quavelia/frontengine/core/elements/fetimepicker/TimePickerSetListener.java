/*
 * Receives the time chosen in the dialog, clamps it to the controller's bounds, writes it to the
 * dropdown as "HH:mm" and submits it through the view model.
 */
package com.quavelia.frontengine.core.elements.fetimepicker;

import android.app.TimePickerDialog;

import com.quavelia.frontengine.core.R;

public final class TimePickerSetListener implements TimePickerDialog.OnTimeSetListener {
	public final FETimePickerController controller;

	public TimePickerSetListener(FETimePickerController controller) {
		this.controller = controller;
	}

	@Override
	public final void onTimeSet(android.widget.TimePicker view, int selectedHour, int selectedMinute) {
		// Clamp the chosen time into the configured min/max range
		if (controller.minTimeValue != 0 && selectedHour * 100 + selectedMinute < controller.minTimeValue) {
			// Example: min 930 and a choice of 9:15 gives 915, below the bound, so the time
			// becomes 9:30.
			selectedHour = controller.minTimeValue / 100;
			selectedMinute = controller.minTimeValue % 100;
		}

		// The max check runs after the min check, so when min is above max the result ends at max.
		if (controller.maxTimeValue != 0 && selectedHour * 100 + selectedMinute > controller.maxTimeValue) {
			selectedHour = controller.maxTimeValue / 100;
			selectedMinute = controller.maxTimeValue % 100;
		}

		// Zero-padded, so 7 and 5 become "07:05".
		String time = String.format("%02d", selectedHour) + ":" + String.format("%02d", selectedMinute);

		controller.binding.timeDropdown.setText(time);

		String timeValue = controller.binding.timeDropdown.getText().toString();
		// The element was stored under this tag in the same updateElement pass that attached the
		// click listener.
		FETimePicker feTimePicker = (FETimePicker) controller.binding.timeDropdown.getTag(R.id.fetimepicker);
		String action = feTimePicker.content.submit.userAction.get("timePicker");

		// The value is stored under the "timePicker" action first, so the submit below carries the
		// new time.
		feTimePicker.content.submit.setParamValue(action, timeValue);
		controller.viewModel.submitValue(feTimePicker.content.submit, feTimePicker.header.URI);
	}
}
