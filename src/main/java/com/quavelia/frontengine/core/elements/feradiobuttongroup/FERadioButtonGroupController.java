/*
 * Builds a radio button group from an FERadioButtonGroup element and submits the user's choice.
 * initView binds the generated layout binding; the first styled updateElement inflates one
 * RadioButton per option, checks the one matching the stored selection and installs
 * RadioCheckedListener. The element is stored as a tag on the group so the listener can read the
 * submit settings.
 */
package com.quavelia.frontengine.core.elements.feradiobuttongroup;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeRadioButtonGroupLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FEKeyValue;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

@SuppressWarnings("unused")
public class FERadioButtonGroupController extends FEElementController {
    public FeRadioButtonGroupLayoutBinding binding;

    @Override
    public final void initView(final FEContentViewModel viewModel, final View upperView) {
        bindViews(viewModel, upperView);
        binding = FeRadioButtonGroupLayoutBinding.bind(upperView);
    }

    @Override
    public final void updateElement(FEElement feElement) {
        final FERadioButtonGroup element = (FERadioButtonGroup) feElement;

        if (UIHelper.addErrorView(this.rootLayout, element.content.errorInfo)) {
            return;
        }

        UIHelper.addDebugLabel(this.rootLayout, element);

        // Runs only while bound is false, so the rows are added once rather than appended again on
        // each update.
        if (bound == false) {
            this.contentLayout.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));
            //apply border
            BorderHelper.applyBorder(element.content.border, this.rightIcon, this.topIcon, this.badgeIcon, this.leftIcon);
            UIHelper.applyPadding(this.contentLayout, element.content.padding);

            // The user action's radio entry is a key into the view model's stored text; that text
            // is the option key to preselect and may be empty.
            String selectedValue = viewModel.getText(element.content.submit.userAction.get("radio"));
            for (FEKeyValue radio : element.content.radio.values) {
                // Inflating with the group as parent but without attaching gives the row the
                // group's layout params; it is added only after it is configured.
                RadioButton radioButton = (RadioButton) LayoutInflater.from(this.contentLayout.getContext()).inflate(R.layout.fe_radio_button_group_row_layout, binding.radioGroup, false);

                radioButton.setText(radio.value);
                radioButton.setTextColor(FEColor.resolve(element.content.radio.textInfo.color));
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, element.content.radio.textInfo.size * 1f);
                radioButton.setTextAlignment(TextViewHelper.parseAlignment(element.content.radio.textInfo.align));
                radioButton.setTypeface(FontsHelper.getTypeface(element.content.radio.textInfo.face, element.content.radio.textInfo.weight));
                radioButton.setMaxLines(element.content.radio.textInfo.maxLines);
                radioButton.setEllipsize(TextUtils.TruncateAt.END);
                // A fresh id per button lets the group track which one is checked and pass it to
                // the listener as checkedId.
                radioButton.setId(View.generateViewId());
                // The option rides on its button so the listener can read its key back.
                radioButton.setTag(radio);

                if (TextUtils.isEmpty(selectedValue) == false) {
                    // Keys match ignoring case, so a stored A preselects an option keyed a.
                    if (selectedValue.equalsIgnoreCase(radio.key)) {
                        radioButton.setChecked(true);
                    }
                }

                // fixed button tint for dark mode
                if (FEColor.isDarkMode() == true) {
                    // In dark mode each button gets the same fixed checked and unchecked tint in
                    // place of the theme's.
                    ColorStateList colorStateList = new ColorStateList(
                            new int[][]{
                                    new int[]{android.R.attr.state_checked},
                                    new int[]{-android.R.attr.state_checked},
                            },
                            new int[]{
                                    Color.parseColor("#b5ff41"),
                                    Color.parseColor("#e0e0e0"),
                            }
                    );
                    radioButton.setButtonTintList(colorStateList);
                }

                binding.radioGroup.addView(radioButton);
            }

            binding.radioGroup.setTag(R.id.tag_fe_element, element);
            // The listener is set only after all rows are added, so the preselected button does
            // not trigger a submit during setup.
            binding.radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));

            bound = true;
        }
    }

}
