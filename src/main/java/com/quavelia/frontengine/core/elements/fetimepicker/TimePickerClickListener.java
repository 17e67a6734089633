/*
 * Opens a time dialog when the picker's divider view is tapped, handing the choice to a
 * TimePickerSetListener for the same controller.
 */
package com.quavelia.frontengine.core.elements.fetimepicker;

import android.app.TimePickerDialog;
import android.view.View;

import com.quavelia.frontengine.core.R;

import java.util.Calendar;

public final class TimePickerClickListener implements View.OnClickListener {
	public final FETimePickerController controller;

	public TimePickerClickListener(FETimePickerController controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(View v) {
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);

		// The dialog starts at the current hour and minute in 24-hour mode, styled with
		// TimePickerStyle and built on contentLayout's context.
		TimePickerDialog dialog = new TimePickerDialog(controller.contentLayout.getContext(), R.style.TimePickerStyle, new TimePickerSetListener(controller), hour, minute, true);

		dialog.setTitle("Izaberite vreme");
		dialog.show();
	}
}
