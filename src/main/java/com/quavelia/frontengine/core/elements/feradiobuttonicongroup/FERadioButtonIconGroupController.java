/*
 * Turns a FERadioButtonIconGroup element into rows of icon, label and radio button, and submits
 * the key of the tapped row. initView checks the layout's required views before building the
 * binding. On its first pass, updateElement inflates one row per value, preselects the stored key
 * and wires click listeners. The buttons sit inside row layouts rather than directly in the
 * RadioGroup, so the group's own single-choice handling does not reach them; selectButton unchecks
 * each row's button itself before checking and submitting the chosen one.
 */
package com.quavelia.frontengine.core.elements.feradiobuttonicongroup;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeRadioButtonIconGroupLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FERadioButtonIconGroupController extends FEElementController {
    /**
     * Wraps the radio group, whose bindingId tag carries the element that selectButton reads back.
     */
    public FeRadioButtonIconGroupLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        bindViews(viewModel, view);
        // every required view of the layout must be present before the binding is created
        int missingId = R.id.leftIcon;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
            missingId = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                missingId = R.id.rightIcon;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                    missingId = R.id.radioGroup;
                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radioGroup);
                    if (radioGroup != null) {
                        missingId = R.id.badgeIcon;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                            missingId = R.id.topIcon;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                                // The binding is built from the radio group alone, once all six
                                // views are found.
                                binding = new FeRadioButtonIconGroupLayoutBinding(radioGroup);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        FERadioButtonIconGroup feConfigRadio = (FERadioButtonIconGroup) element;
        // When addErrorView returns true, the update ends before bound is set, so a later call can
        // still build the rows.
        if (UIHelper.addErrorView(rootLayout, feConfigRadio.content.errorInfo)) {
            return;
        }
        UIHelper.addDebugLabel(rootLayout, feConfigRadio);
        // After the first build sets bound, later calls stop here and rows are never added twice.
        if (bound) return;
        //init fields and listeners here
        contentLayout.setBackgroundColor(FEColor.resolve(feConfigRadio.content.backgroundColor));
        BorderHelper.applyBorder(feConfigRadio.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, feConfigRadio.content.padding);
        // The "radio" entry of userAction names the parameter whose stored text is the key to
        // preselect, compared ignoring case.
        String paramName = feConfigRadio.content.submit.userAction.get("radio");
        String selectedKey = viewModel.getText(paramName);
        for (ValuesData valuesData : feConfigRadio.content.radio.values) {
            ConstraintLayout child;
            child = (ConstraintLayout) LayoutInflater.from(contentLayout.getContext())
                    .inflate(R.layout.fe_radio_button_icon_item, binding.radioGroup, false);
            // Each inflated row must contain icon, label and radio button, or the build fails
            // naming the missing view.
            ImageView iconView = ViewBindings.findChildViewById(child, R.id.icon_view);
            if (iconView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(child.getResources().getResourceName(R.id.icon_view)));
            }
            TextView textView = ViewBindings.findChildViewById(child, R.id.label);
            if (textView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(child.getResources().getResourceName(R.id.label)));
            }
            RadioButton radioButton = ViewBindings.findChildViewById(child, R.id.radio_button);
            if (radioButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(child.getResources().getResourceName(R.id.radio_button)));
            }
            // Writes into the element data itself, capping each label at two lines whatever
            // maxLines was sent.
            valuesData.value.textInfo.maxLines = 2;
            // A 0.7 multiplier tightens the gap between the two label lines.
            textView.setLineSpacing(0f, 0.7f);
            child.setPadding(0, (int) UIHelper.dpToPx(4f, rootLayout.getContext()), 0, (int) UIHelper.dpToPx(12f, rootLayout.getContext()));
            TextViewHelper.applyTextInfo(textView, valuesData.value.textInfo, true);
            textView.setTextColor(FEColor.resolve(valuesData.value.textInfo.color));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 1f * valuesData.value.textInfo.size);
            child.setTextAlignment(TextViewHelper.parseAlignment(valuesData.value.textInfo.align));
            textView.setTypeface(FontsHelper.getTypeface(valuesData.value.textInfo.face, valuesData.value.textInfo.weight));
            textView.setMaxLines(valuesData.value.textInfo.maxLines);

            ImageHelper.loadImage(iconView, valuesData.value.iconURL);

            radioButton.setId(View.generateViewId());
            radioButton.setTag(valuesData);
            // A null or empty stored key checks nothing. The buttons are not direct RadioGroup
            // children, so several matching keys would all stay checked until the next tap.
            if (!TextUtils.isEmpty(selectedKey) && selectedKey.equalsIgnoreCase(valuesData.key)) {
                radioButton.setChecked(true);
            }
            // Only dark mode gets the fixed checked and unchecked tints; this Radio carries no
            // configurable colours.
            if (FEColor.isDarkMode()) {
                radioButton.setButtonTintList(new ColorStateList(new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_checked}
                }, new int[]{
                        Color.parseColor("#b5ff41"),
                        Color.parseColor("#e0e0e0")
                }));
            }
            // Both the row and the button are disabled, so neither click listener responds, and
            // the whole row is dimmed.
            if (valuesData.disabled) {
                child.setEnabled(!valuesData.disabled);
                radioButton.setEnabled(!valuesData.disabled);
                child.setAlpha(0.5f);
            }
            // The row's tag points at its button. Row clicks use it, and selectButton walks the
            // row tags to uncheck each button.
            child.setTag(radioButton);
            radioButton.setTag(valuesData);
            // Index 0 marks a row listener that takes the button from the row's tag; any other
            // index treats the clicked view as the button.
            child.setOnClickListener(new RadioClickListener(this, 0));
            radioButton.setOnClickListener(new RadioClickListener(this, 1));
            binding.radioGroup.addView(child);
        }
        // Besides the dividers between rows, an extra view with the same drawable is appended
        // after the last row.
        if (feConfigRadio.content.radio.separator != null) {
            GradientDrawable separatorDrawable = new GradientDrawable();
            separatorDrawable.setColor(FEColor.resolve(feConfigRadio.content.radio.separator.color));
            separatorDrawable.setSize(10, (int) UIHelper.dpToPx(feConfigRadio.content.radio.separator.height, rootLayout.getContext()));
            binding.radioGroup.setDividerDrawable(separatorDrawable);
            binding.radioGroup.setShowDividers(RadioGroup.SHOW_DIVIDER_MIDDLE);

            View view = new View(rootLayout.getContext());
            view.setBackground(separatorDrawable);
            binding.radioGroup.addView(view);
        }
        // This group installs no checked-change listener here; selection and submission go through
        // the click listeners and selectButton.
        binding.radioGroup.setTag(R.id.bindingId, feConfigRadio);
        if (feConfigRadio.content.separator != null) {
            UIHelper.addSeparator(rootLayout, contentLayout, feConfigRadio.content.separator, null, feConfigRadio.content.padding);
        }
        bound = true;
    }

    /**
     * Makes button the only checked one and submits its key. For example, a tap on the row keyed
     * "gold" unchecks the others, writes "gold" under the named parameter and sends submit to the
     * element's URI. Each tap submits, even on the row that is already checked.
     */
    public final void selectButton(RadioButton button) {
        for (int i = 0; i < binding.radioGroup.getChildCount(); i++) {
            // the trailing separator view carries no radio button
            Object childTag = binding.radioGroup.getChildAt(i).getTag();
            if (childTag instanceof RadioButton) {
                ((RadioButton) childTag).setChecked(false);
            }
        }
        button.setChecked(true);
        ValuesData valuesData = (ValuesData) button.getTag();
        FERadioButtonIconGroup element = (FERadioButtonIconGroup) binding.radioGroup.getTag(R.id.bindingId);
        String paramName = element.content.submit.userAction.get("radio");
        element.content.submit.setParamValue(paramName, valuesData.key);
        viewModel.submitValue(element.content.submit, element.header.URI);
    }
}
