/*
 * Turns a FERadioButtonGroup2 element into a radio group and submits the key the user picks.
 * initView binds the shared views and the layout binding. On its first pass, updateElement either
 * shows an error or styles the container, inflates one button per value, preselects the stored key
 * and installs RadioCheckedListener. That listener reads the element back from the group's tag.
 */
package com.quavelia.frontengine.core.elements.feradiobuttongroup2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeRadioButtonGroupLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FERadioButtonGroup2Controller extends FEElementController {

    /**
     * RadioCheckedListener reads the radio group, and the element in its tag, through this field.
     */
    public FeRadioButtonGroupLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        bindViews(viewModel, view);
        binding = FeRadioButtonGroupLayoutBinding.bind(view);
    }

    @Override
    public final void updateElement(FEElement element) {
        FERadioButtonGroup2 feRadioButtonGroup = (FERadioButtonGroup2) element;
        // When addErrorView returns true, nothing else is built and bound stays false, so a later
        // call can still build the group.
        if (UIHelper.addErrorView(rootLayout, feRadioButtonGroup.content.errorInfo)) {
            return;
        }
        UIHelper.addDebugLabel(rootLayout, feRadioButtonGroup);
        // Once bound is set at the end of the first build, repeated updates only redo the error
        // check and the debug label, so buttons are never added twice.
        if (bound) return;
        //init fields and listeners here
        contentLayout.setBackgroundColor(FEColor.resolve(feRadioButtonGroup.content.backgroundColor));
        BorderHelper.applyBorder(feRadioButtonGroup.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, feRadioButtonGroup.content.padding);
        // The "radio" entry of userAction names the parameter, and the view model's text for it is
        // the key to preselect. For example, name "plan" holding "GOLD" checks the value keyed
        // "gold".
        String paramName = feRadioButtonGroup.content.submit.userAction.get("radio");
        String selectedKey = viewModel.getText(paramName);
        for (ValuesData valuesData : feRadioButtonGroup.content.radio.values) {
            RadioButton radioButton;
            radioButton = (RadioButton) LayoutInflater.from(contentLayout.getContext())
                    .inflate(R.layout.radio_button_template, binding.radioGroup, false);
            radioButton.setLineSpacing(0f, 1f);
            radioButton.setPadding(0, (int) UIHelper.dpToPx(4f, rootLayout.getContext()), 0, (int) UIHelper.dpToPx(2f, rootLayout.getContext()));
            TextViewHelper.applyTextInfo(radioButton, valuesData.value.textInfo, true);
            radioButton.setTextColor(FEColor.resolve(valuesData.value.textInfo.color));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 1f * valuesData.value.textInfo.size);
            radioButton.setTextAlignment(TextViewHelper.parseAlignment(valuesData.value.textInfo.align));
            radioButton.setTypeface(FontsHelper.getTypeface(valuesData.value.textInfo.face, valuesData.value.textInfo.weight));
            radioButton.setMaxLines(valuesData.value.textInfo.maxLines);
            // A unique id is required because RadioGroup tracks the checked button by id, and the
            // listener finds the button with findViewById.
            radioButton.setId(View.generateViewId());
            radioButton.setTag(valuesData);
            // A null or empty stored key checks nothing. If several keys match, RadioGroup.addView
            // unchecks the earlier one, so only the last match added stays checked.
            if (!TextUtils.isEmpty(selectedKey) && selectedKey.equalsIgnoreCase(valuesData.key)) {
                radioButton.setChecked(true);
            }
            // Custom tints apply only when both colours are given. Otherwise dark mode gets fixed
            // checked and unchecked tints, and light mode keeps the theme tint.
            if (feRadioButtonGroup.content.radio.selectedColor != null && feRadioButtonGroup.content.radio.unselectedColor != null) {
                radioButton.setButtonTintList(new ColorStateList(new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_checked}
                }, new int[]{
                        FEColor.resolve(feRadioButtonGroup.content.radio.selectedColor),
                        FEColor.resolve(feRadioButtonGroup.content.radio.unselectedColor)
                }));
            } else if (FEColor.isDarkMode()) {
                radioButton.setButtonTintList(new ColorStateList(new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_checked}
                }, new int[]{
                        Color.parseColor("#b5ff41"),
                        Color.parseColor("#e0e0e0")
                }));
            }
            // Disabled values stay visible but cannot be picked, and are dimmed to half opacity.
            if (valuesData.disabled) {
                radioButton.setEnabled(!valuesData.disabled);
                radioButton.setAlpha(0.5f);
            }
            binding.radioGroup.addView(radioButton);
        }
        // Dividers appear only between buttons. They are 10 px wide and as tall as the separator
        // height converted from dp.
        if (feRadioButtonGroup.content.radio.separator != null) {
            GradientDrawable separatorDrawable = new GradientDrawable();
            separatorDrawable.setColor(FEColor.resolve(feRadioButtonGroup.content.radio.separator.color));
            separatorDrawable.setSize(10, (int) UIHelper.dpToPx(feRadioButtonGroup.content.radio.separator.height, rootLayout.getContext()));
            binding.radioGroup.setDividerDrawable(separatorDrawable);
            binding.radioGroup.setShowDividers(RadioGroup.SHOW_DIVIDER_MIDDLE);
        }
        // Stores the element so the listener can read submit and header without holding its own
        // reference.
        binding.radioGroup.setTag(R.id.bindingId, feRadioButtonGroup);
        // Installed after the loop, so the preselected button added above triggers no submit; only
        // later changes do.
        binding.radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));

        if (feRadioButtonGroup.content.separator != null) {
            UIHelper.addSeparator(rootLayout, contentLayout, feRadioButtonGroup.content.separator, null, feRadioButtonGroup.content.padding);
        }
        bound = true;
    }
}
