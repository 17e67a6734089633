/*
 * Toggles the tapped day view and rebuilds a mask from the first seven children of the container,
 * with '1' for selected and '0' for unselected. It stores the mask in the submit action under the
 * "days" key's parameter, submits it with the element's URI, and repaints the days.
 */
package com.quavelia.frontengine.core.elements.mtdaypicker;

import android.view.View;

import com.quavelia.frontengine.core.R;

public final class DayClickListener implements View.OnClickListener {

    public final MTDayPickerController controller;

    public DayClickListener(MTDayPickerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View dayView) {
        dayView.setSelected(!dayView.isSelected());
        String value = "";
        // Example: if the first and third days are selected, the loop builds "1010000".
        for (int i = 0; i < 7; i++) {
            View v = controller.binding.daysContainer.getChildAt(i);
            value += v.isSelected() ? "1" : "0";
        }
        MTDayPicker element = (MTDayPicker) dayView.getTag(R.id.elementTag);
        String weekDays = element.content.submit.userAction.get("days");
        element.content.submit.setParamValue(weekDays, value);
        controller.viewModel.submitValue(element.content.submit, element.header.URI);
        controller.updateDays(element, value);
    }
}
