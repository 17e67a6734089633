/*
 * Fills the picker's grid with one styled button per option, three per row, once the grid has been
 * laid out. Column width comes from the grid's measured width, so this must run after layout,
 * which is why the controller posts it. Each button carries its option as its tag and has its own
 * OptionClickListener.
 */
package com.quavelia.frontengine.core.elements.fetopuppicker;

import android.widget.GridLayout;
import android.widget.TextView;

import com.quavelia.frontengine.core.elements.common.FEKeyValue;
import com.quavelia.frontengine.core.util.common.UIHelper;

public final class OptionGridRunnable implements Runnable
{
    public final FETopupPickerController controller;

    public final FETopupPicker picker;

    public final String submitValue;

    public OptionGridRunnable(FETopupPickerController feTopupPickerController, FETopupPicker feTopupPicker, String submitValue)
    {
        this.controller = feTopupPickerController;
        this.picker = feTopupPicker;
        this.submitValue = submitValue;
    }

    @Override
    public final void run()
    {
        FETopupPicker feTopupPicker = this.picker;
        String submitValue = this.submitValue;
        FETopupPickerController feTopupPickerController = this.controller;

        // Runs after the grid layout has been laid out, so its width is known
        feTopupPickerController.binding.gridLayout.setColumnCount(3);

        float padding = UIHelper.dpToPx(16, feTopupPickerController.rootLayout.getContext());
        // Three columns share the width minus two 16dp gaps, e.g. a 1000px grid with 48px gaps
        // gives (1000 - 96) / 3 = 301px per button.
        int childWidth = (feTopupPickerController.binding.gridLayout.getWidth() - ((int)padding * 2)) / 3;

        for (int i = 0; i < feTopupPicker.content.values.size(); i++)
        {
            FEKeyValue option = feTopupPicker.content.values.get(i);

            TextView button = new TextView(feTopupPickerController.rootLayout.getContext());
            feTopupPickerController.styleOptionButton(feTopupPicker, submitValue, option, button);
            // Adds 12dp of padding above and below each label; horizontal padding is zero, so text
            // fits within childWidth.
            int vertPadding = (int)UIHelper.dpToPx(12, feTopupPickerController.rootLayout.getContext());
            button.setPadding(0, vertPadding, 0, vertPadding);

            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            // Option i goes to row i / 3 and column i % 3, e.g. option 4 sits in row 1, column 1.
            layoutParams.rowSpec = GridLayout.spec(i / 3, 1);
            layoutParams.columnSpec = GridLayout.spec(i % 3, 1);
            layoutParams.width = childWidth;
            layoutParams.height = GridLayout.LayoutParams.WRAP_CONTENT;

            // Only the third column gets no right margin, so gaps appear between columns but not
            // after the last one.
            int rightMargin = (i % 3 == 2) ? 0 : (int)padding;
            // The row count is n / 3 rounded up, and only buttons in the last row get no bottom
            // margin, e.g. 7 options make 3 rows, so only option 6 has none.
            int bottomMargin = ((i / 3) + 1) == (feTopupPicker.content.values.size() / 3 + (feTopupPicker.content.values.size() % 3 == 0 ? 0 : 1)) ? 0 : (int)padding;

            layoutParams.setMargins(0, 0, rightMargin, bottomMargin);
            button.setLayoutParams(layoutParams);

            feTopupPickerController.binding.gridLayout.addView(button);

            // OptionClickListener reads this tag to learn the tapped option, and to restyle every
            // button.
            button.setTag(option);
            button.setOnClickListener(new OptionClickListener(feTopupPickerController, feTopupPicker));
        }
    }
}
