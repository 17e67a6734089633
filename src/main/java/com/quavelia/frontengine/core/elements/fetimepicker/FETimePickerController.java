/*
 * Drives a time picker element on screen. initView checks that the inflated layout holds every
 * expected child view and keeps three of them in a binding. updateElement then shows an error view
 * or a debug label and, only on its first full pass, styles the outlined input box and text,
 * restores the saved value and computes the time bounds. A tap on the divider view opens a dialog
 * through TimePickerClickListener, whose TimePickerSetListener clamps the choice to minTimeValue
 * and maxTimeValue and submits it. Times are encoded by parseTime as hours * 100 + minutes.
 */
package com.quavelia.frontengine.core.elements.fetimepicker;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeTimePickerLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FETimePickerController extends FEElementController {
	/**
	 * Built in initView and read by both listeners; it stays null until initView finds every view.
	 */
	public FeTimePickerLayoutBinding binding;
	/**
	 * Bounds in parseTime's encoding, where 0 means no bound; set at the end of the first full
	 * updateElement pass.
	 */
	public int minTimeValue;
	public int maxTimeValue;

	@Override
	public final void initView(FEContentViewModel viewModel, View view) {
		bindViews(viewModel, view);

		// Looks up every view the layout requires and reports the first missing one
		int missingId = R.id.timeDropdown;
		// Each lookup is nested under the previous one, so missingId names the first absent view
		// and the lookups stop there.
		AutoCompleteTextView timeDropdown = (AutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.timeDropdown);
		if (timeDropdown != null) {
			missingId = R.id.leftIcon;
			if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
				missingId = R.id.contentLayout;
				if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
					missingId = R.id.pickerDivider;
					View pickerDivider = ViewBindings.findChildViewById(view, R.id.pickerDivider);
					if (pickerDivider != null) {
						missingId = R.id.rightIcon;
						if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
							missingId = R.id.badgeIcon;
							if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
								ConstraintLayout rootView = (ConstraintLayout) view;
								missingId = R.id.inputLayout;
								TextInputLayout pickerLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputLayout);
								if (pickerLayout != null) {
									missingId = R.id.topIcon;
									if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
										// leftIcon, contentLayout, rightIcon, badgeIcon and
										// topIcon are only checked for presence; the binding keeps
										// the dropdown, divider and input layout.
										binding = new FeTimePickerLayoutBinding(timeDropdown, pickerDivider, pickerLayout);
										return;
									}
								}
							}
						}
					}
				}
			}
		}

		String resourceName = view.getResources().getResourceName(missingId);
		// Reached only when a lookup came back null, naming that view by its resource name.
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void updateElement(FEElement element) {
		FETimePicker feTimePicker = (FETimePicker) element;

		// An error view replaces the content; returning here happens before bound is set, so a
		// later call goes through again.
		if (UIHelper.addErrorView(rootLayout, feTimePicker.content.errorInfo)) {
			return;
		}

		UIHelper.addDebugLabel(rootLayout, feTimePicker);

		// Padding, listener, styling and value are applied once per controller; later calls only
		// refresh the error view and debug label.
		if (bound) {
			return;
		}

		UIHelper.applyPadding(contentLayout, feTimePicker.content.padding);

		// The divider view receives the tap that opens the time dialog.
		binding.pickerDivider.setOnClickListener(new TimePickerClickListener(this));
		binding.timeDropdown.setEnabled(true);

		contentLayout.setBackgroundColor(FEColor.resolve(feTimePicker.content.backgroundColor));

		BorderHelper.applyBorder(feTimePicker.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

		float cornerRadius = UIHelper.dpToPx(feTimePicker.content.timePicker.borderRadius, rootLayout.getContext());

		// Every state matches either the focused or the not-focused entry, and all seven entries
		// carry the same color, so the outline keeps borderColor in all states.
		int[][] states = new int[][]{
			new int[]{android.R.attr.state_active},
			new int[]{android.R.attr.state_focused},
			new int[]{-android.R.attr.state_focused},
			new int[]{android.R.attr.state_hovered},
			new int[]{-android.R.attr.state_hovered},
			new int[]{android.R.attr.state_enabled},
			new int[]{-android.R.attr.state_enabled},
		};
		int[] colors = new int[]{
			FEColor.resolve(feTimePicker.content.timePicker.borderColor),
			FEColor.resolve(feTimePicker.content.timePicker.borderColor),
			FEColor.resolve(feTimePicker.content.timePicker.borderColor),
			FEColor.resolve(feTimePicker.content.timePicker.borderColor),
			FEColor.resolve(feTimePicker.content.timePicker.borderColor),
			FEColor.resolve(feTimePicker.content.timePicker.borderColor),
			FEColor.resolve(feTimePicker.content.timePicker.borderColor)
		};

		ColorStateList colorState = new ColorStateList(states, colors);

		binding.pickerLayout.setBoxStrokeColorStateList(colorState);
		binding.pickerLayout.setBoxCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
		binding.pickerLayout.setBoxStrokeWidth((int) UIHelper.dpToPx(feTimePicker.content.timePicker.borderSize, rootLayout.getContext()));
		binding.pickerLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);

		if (FEColor.isDarkMode()) {
			binding.pickerLayout.setBoxBackgroundColor(Color.parseColor("#00182c"));
			binding.pickerLayout.setEndIconTintList(colorState);
		} else {
			binding.pickerLayout.setBoxBackgroundColor(Color.parseColor("#f5f5f5"));
		}

		binding.timeDropdown.setTextColor(FEColor.resolve(feTimePicker.content.timePicker.textInfo.color));
		binding.timeDropdown.setTextSize(TypedValue.COMPLEX_UNIT_DIP, feTimePicker.content.timePicker.textInfo.size * 1.0f);
		binding.timeDropdown.setTextAlignment(TextViewHelper.parseAlignment(feTimePicker.content.timePicker.textInfo.align));
		binding.timeDropdown.setTypeface(FontsHelper.getTypeface(feTimePicker.content.timePicker.textInfo.face, feTimePicker.content.timePicker.textInfo.weight));
		binding.timeDropdown.setHint("00:00");

		// At large font scales the dropdown gets a fixed height of 56 dp.
		if (TextViewHelper.isLargeFontScale(contentLayout.getContext())) {
			binding.timeDropdown.getLayoutParams().height = (int) UIHelper.dpToPx(56, contentLayout.getContext());
		}

		// The set listener reads the element back from this tag to find its submit data and
		// header.
		binding.timeDropdown.setTag(R.id.fetimepicker, feTimePicker);

		// The stored value is looked up in the view model under the action keyed "timePicker", so
		// the field shows it again.
		String action = feTimePicker.content.submit.userAction.get("timePicker");
		String timeValue = viewModel.getText(action);
		binding.timeDropdown.setText(timeValue);

		// Empty or malformed bounds become 0, which the set listener treats as no bound.
		minTimeValue = parseTime(feTimePicker.content.timePicker.minTime);
		maxTimeValue = parseTime(feTimePicker.content.timePicker.maxTime);

		bound = true;
	}

	// Turns "HH:mm" into HH * 100 + mm; 0 for empty or malformed input
	public static int parseTime(String time) {
		if (TextUtils.isEmpty(time)) {
			return 0;
		}

		// Example: "09:30" splits into "09" and "30" and returns 9 * 100 + 30 = 930; "9:5" returns
		// 905.
		String[] split = time.split(":");

		// Any other part count, such as "930" or "9:30:15", yields 0.
		if (split.length == 2) {
			try {
				int hours = Integer.parseInt(split[0]);
				int minutes = Integer.parseInt(split[1]);

				// "00:00" also gives 0, so as a bound it reads the same as no bound.
				return hours * 100 + minutes;
			} catch (Exception e) {
				// Non-numeric parts, such as "ab:30", throw NumberFormatException and also yield
				// 0.
				return 0;
			}
		}

		return 0;
	}
}
