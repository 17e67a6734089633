/*
 * Renders the weekday picker as inflated circle-and-letter day views inside daysContainer.
 * initView binds the shared views, checks that each required child exists and builds the binding.
 * updateElement then styles the panel once, guarded by bound, inflates seven days and paints them
 * from the mask the view model holds under the submit action's "days" key. DayClickListener calls
 * updateDays again after each tap, so initView must run before updateElement and before any tap.
 */
package com.quavelia.frontengine.core.elements.mtdaypicker;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtDayPickerLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FETextInfo;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTDayPickerController extends FEElementController {

    public MtDayPickerLayoutBinding binding;
    /**
     * Indexed by child position in updateDays, so a container with more than seven children would
     * index past the end of this array.
     */
    public final String[] dayLabels = {"P", "U", "S", "Č", "P", "S", "N"};
    /**
     * A single listener instance serves all day views; it reads the element from each view's tag.
     */
    public final DayClickListener dayClickListener = new DayClickListener(this);

    @Override
    public final void initView(FEContentViewModel viewModel, View rootView) {
        bindViews(viewModel, rootView);
        // check that every required view of the layout is present
        int missingId = R.id.badgeIcon;
        if (ViewBindings.findChildViewById(rootView, R.id.badgeIcon) != null) {
            missingId = R.id.contentLayout;
            if (ViewBindings.findChildViewById(rootView, R.id.contentLayout) != null) {
                missingId = R.id.daysContainer;
                LinearLayout daysContainer = ViewBindings.findChildViewById(rootView, R.id.daysContainer);
                if (daysContainer != null) {
                    missingId = R.id.leftIcon;
                    if (ViewBindings.findChildViewById(rootView, R.id.leftIcon) != null) {
                        missingId = R.id.rightIcon;
                        if (ViewBindings.findChildViewById(rootView, R.id.rightIcon) != null) {
                            // The cast throws ClassCastException when the root is not a
                            // ConstraintLayout.
                            ConstraintLayout constraintRoot = (ConstraintLayout) rootView;
                            missingId = R.id.topIcon;
                            if (ViewBindings.findChildViewById(rootView, R.id.topIcon) != null) {
                                // Only daysContainer is held in the binding; contentLayout and the
                                // four icons are reached in updateElement through inherited
                                // fields.
                                binding = new MtDayPickerLayoutBinding(daysContainer);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement feElement) {
        MTDayPicker element = (MTDayPicker) feElement;

        // A true result leaves only the error shown: no styling runs, and bound stays false.
        if (UIHelper.addErrorView(rootLayout, element.content.errorInfo)) {
            return;
        }

        UIHelper.addDebugLabel(rootLayout, element);

        // bound makes styling and inflation run once per controller; without it, each update would
        // append seven more day views.
        if (!bound) {

            contentLayout.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));
            BorderHelper.applyBorder(element.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
            UIHelper.applyPadding(contentLayout, element.content.padding);

            for (int i = 0; i < 7; i++) {
                View dayView = LayoutInflater.from(rootLayout.getContext()).inflate(R.layout.mt_day_picker_item, binding.daysContainer, false);
                binding.daysContainer.addView(dayView);
            }

            // updateDays reads one character per day view, so the stored mask needs at least seven
            // characters; for example, "0000011" selects the last two days, labelled S and N.
            String weekDays = element.content.submit.userAction.get("days");
            String value = viewModel.getText(weekDays);

            updateDays(element, value);

            bound = true;
        }
    }

    /**
     * For each child, a '1' at its index selects the view and picks the selected colours and text
     * style; any other character picks the unselected ones. Each view gets a new oval drawable, is
     * tagged with the element for DayClickListener, and gets the shared listener only when
     * submitLock is false.
     */
    public final void updateDays(MTDayPicker element, String value) {
        for (int i = 0; i < binding.daysContainer.getChildCount(); i++) {
            View dayView = binding.daysContainer.getChildAt(i);
            FEColor lineColor;
            FEColor backColor;
            FETextInfo textInfo;
            if (value.charAt(i) == '1') {
                lineColor = element.content.selected.linecolor;
                backColor = element.content.selected.backcolor;
                textInfo = element.content.selected.textInfo;
                dayView.setSelected(true);
            } else {
                lineColor = element.content.unselected.linecolor;
                backColor = element.content.unselected.backcolor;
                textInfo = element.content.unselected.textInfo;
                dayView.setSelected(false);
            }
            ImageView dayCircle = dayView.findViewById(R.id.dayCircleImage);
            GradientDrawable dayCircleDrawable = new GradientDrawable();
            dayCircleDrawable.setShape(GradientDrawable.OVAL); // make it a circle
            dayCircleDrawable.setCornerRadii(new float[] {0, 0, 0, 0, 0, 0, 0, 0});
            dayCircleDrawable.setColor(FEColor.resolve(backColor));
            // The stroke is 1 dp, converted to pixels for the screen density.
            dayCircleDrawable.setStroke((int) UIHelper.dpToPx(1, contentLayout.getContext()), FEColor.resolve(lineColor));
            dayCircle.setBackground(dayCircleDrawable);
            TextView dayText = dayView.findViewById(R.id.dayText);
            TextViewHelper.applyTextInfo(dayText, textInfo, false);
            dayText.setText(dayLabels[i]);
            dayView.setTag(R.id.elementTag, element);
            if (!element.content.submitLock) {
                dayView.setOnClickListener(dayClickListener);
            }
        }
    }
}
