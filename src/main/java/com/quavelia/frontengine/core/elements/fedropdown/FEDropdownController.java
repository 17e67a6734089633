/*
 * Builds and wires the drop-down element's view. initView binds the layout and checks that every
 * required child exists. updateElement then styles the label, the outlined input box and the
 * popup, fills the popup through FEDropdownAdapter and restores a saved selection. It also submits
 * the matching key whenever the shown text equals an option. Because it runs its setup only while
 * bound is false and sets bound at the end, styling and listeners are applied once per controller.
 */
package com.quavelia.frontengine.core.elements.fedropdown;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeDropdownLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

/**
 * Controller building drop down element
 */

public class FEDropdownController extends FEElementController {
    /**
     * Holds the four views used later; it stays null until initView succeeds, so updateElement
     * must not run before it.
     */
    public FeDropdownLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel viewModel, View rootLayout) {
        bindViews(viewModel, rootLayout);
        // Resolve the required child views, reporting the first missing one
        int id = R.id.timeDropdown;
        // id always names the view currently being looked for, so when a lookup fails the
        // exception below reports that view's resource name.
        AutoCompleteTextView dropdownInput = (AutoCompleteTextView) ViewBindings.findChildViewById(rootLayout, R.id.timeDropdown);
        if (dropdownInput != null) {
            id = R.id.leftIcon;
            // leftIcon, contentLayout, rightIcon, badgeIcon and topIcon are only checked for
            // presence here; they are not kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(rootLayout, R.id.leftIcon) != null) {
                id = R.id.contentLayout;
                if ((ConstraintLayout) ViewBindings.findChildViewById(rootLayout, R.id.contentLayout) != null) {
                    id = R.id.labelTextView;
                    TextView labelTextView = (TextView) ViewBindings.findChildViewById(rootLayout, R.id.labelTextView);
                    if (labelTextView != null) {
                        id = R.id.rightIcon;
                        if ((ImageView) ViewBindings.findChildViewById(rootLayout, R.id.rightIcon) != null) {
                            id = R.id.badgeIcon;
                            if ((ImageView) ViewBindings.findChildViewById(rootLayout, R.id.badgeIcon) != null) {
                                ConstraintLayout root = (ConstraintLayout) rootLayout;
                                id = R.id.inputLayout;
                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootLayout, R.id.inputLayout);
                                if (textInputLayout != null) {
                                    id = R.id.topIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(rootLayout, R.id.topIcon) != null) {
                                        id = R.id.clickArea;
                                        View clickArea = ViewBindings.findChildViewById(rootLayout, R.id.clickArea);
                                        if (clickArea != null) {
                                            // Reached only when every lookup succeeded, so the
                                            // binding never holds a null view.
                                            binding = new FeDropdownLayoutBinding(dropdownInput, labelTextView, textInputLayout, clickArea);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // On a failed lookup, the resource name of the first missing view becomes the exception
        // message.
        String resourceName = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement feElement) {
        // The cast throws if the element is not an FEDropdown.
        FEDropdown dropdown = (FEDropdown) feElement;

        // When addErrorView returns true, nothing else is drawn. Otherwise a debug label is added,
        // and the full setup runs on the first call only.
        if (!UIHelper.addErrorView(rootLayout, dropdown.content.errorInfo)) {
            UIHelper.addDebugLabel(rootLayout, feElement);
            // bound is set only at the very end, so an exception part way through leaves it false
            // and the setup reruns on the next call.
            if (!bound) {
                contentLayout.setBackgroundColor(FEColor.resolve(dropdown.content.backgroundColor));
                BorderHelper.applyBorder(dropdown.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
                UIHelper.applyPadding(contentLayout, dropdown.content.padding);
                TextViewHelper.applyTextInfo(binding.labelTextView, dropdown.content.label.textInfo, false);

                // The adapter wraps the same values list that the text watcher below scans, so the
                // rows and the matches refer to one set of options.
                FEDropdownAdapter adapter = new FEDropdownAdapter(rootLayout.getContext(), dropdown.content.dropdown.values);
                adapter.textInfo = dropdown.content.dropdown.textInfo;
                // Tapping the click area toggles the popup: it closes the popup if it is showing
                // and opens it otherwise.
                binding.clickArea.setOnClickListener(v -> {
                    if(binding.dropdownInput.isPopupShowing()){
                        binding.dropdownInput.dismissDropDown();
                    }
                    else{
                        binding.dropdownInput.showDropDown();
                    }
                });
                // One corner radius, converted from dp, is used for all four box corners and for
                // the popup background.
                float borderRadius = UIHelper.dpToPx(dropdown.content.dropdown.borderRadius, rootLayout.getContext());
                // All seven states map to the same border color, so whichever state matches first,
                // the stroke looks the same; a focused box, for example, picks the second entry
                // and still gets borderColor.
                ColorStateList colorStateList = new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_active},
                                new int[]{android.R.attr.state_focused},
                                new int[]{-android.R.attr.state_focused},
                                new int[]{android.R.attr.state_hovered},
                                new int[]{-android.R.attr.state_hovered},
                                new int[]{android.R.attr.state_enabled},
                                new int[]{-android.R.attr.state_enabled}
                        },
                        new int[]{
                                FEColor.resolve(dropdown.content.dropdown.borderColor),
                                FEColor.resolve(dropdown.content.dropdown.borderColor),
                                FEColor.resolve(dropdown.content.dropdown.borderColor), //not focused
                                FEColor.resolve(dropdown.content.dropdown.borderColor),
                                FEColor.resolve(dropdown.content.dropdown.borderColor), //not hovered
                                FEColor.resolve(dropdown.content.dropdown.borderColor),
                                FEColor.resolve(dropdown.content.dropdown.borderColor)
                        }
                );
                binding.textInputLayout.setBoxStrokeColorStateList(colorStateList);
                binding.textInputLayout.setBoxCornerRadii(borderRadius, borderRadius, borderRadius, borderRadius);
                // The stroke width is converted from dp and truncated to whole pixels.
                int boxStrokeWidthPx = (int) UIHelper.dpToPx(dropdown.content.dropdown.borderSize, rootLayout.getContext());
                binding.textInputLayout.setBoxStrokeWidth(boxStrokeWidthPx);
                binding.textInputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);

                // In dark mode the end icon is also tinted with the border color list; in light
                // mode its tint is left as it is.
                if (FEColor.isDarkMode()) {
                    binding.textInputLayout.setBoxBackgroundColor(Color.parseColor("#00182c"));
                    binding.textInputLayout.setEndIconTintList(colorStateList);
                } else {
                    binding.textInputLayout.setBoxBackgroundColor(Color.parseColor("#f5f5f5"));
                }

                binding.dropdownInput.setEnabled(true);
                // Text and hint share the one color from textInfo.
                binding.dropdownInput.setTextColor(FEColor.resolve(dropdown.content.dropdown.textInfo.color));
                binding.dropdownInput.setHintTextColor(FEColor.resolve(dropdown.content.dropdown.textInfo.color));
                binding.dropdownInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (1.0 * dropdown.content.dropdown.textInfo.size));
                binding.dropdownInput.setTextAlignment(TextViewHelper.parseAlignment(dropdown.content.dropdown.textInfo.align));
                binding.dropdownInput.setTypeface(FontsHelper.getTypeface(dropdown.content.dropdown.textInfo.face, dropdown.content.dropdown.textInfo.weight));
                binding.dropdownInput.setHint(dropdown.content.dropdown.textInfo.placeholder);

                // Under a large font scale, the input's height is forced to 56 dp converted to
                // pixels.
                if (TextViewHelper.isLargeFontScale(contentLayout.getContext())){
                    binding.dropdownInput.getLayoutParams().height = (int) UIHelper.dpToPx(56, contentLayout.getContext());
                }

                ((AppCompatAutoCompleteTextView) binding.dropdownInput).setAdapter(adapter);
                // The popup background is rounded like the box, and only dark mode adds a 1 dp
                // stroke.
                GradientDrawable border = new GradientDrawable();
                border.setCornerRadius(borderRadius);
                if (FEColor.isDarkMode()) {
                    int boxStrokeWidthDarkPx = (int) UIHelper.dpToPx(1, rootLayout.getContext());
                    border.setStroke(boxStrokeWidthDarkPx, Color.parseColor("#f5f5f5"));
                    border.setColor(Color.parseColor("#00182c"));
                } else {
                    border.setColor(Color.parseColor("#f5f5f5"));
                }
                ((AppCompatAutoCompleteTextView) binding.dropdownInput).setDropDownBackgroundDrawable(border);

                // The saved value is fetched under the parameter name stored at userAction
                // "dropdown" and compared with option keys, ignoring case. Passing false to
                // setText shows the matching option's text without filtering the list. If several
                // keys match, the last one's text stays.
                String currentValue = viewModel.getText(dropdown.content.submit.userAction.get("dropdown"));
                if (!TextUtils.isEmpty(currentValue)) {
                    for (int i = 0; i < dropdown.content.dropdown.values.size(); i++) {
                        if (dropdown.content.dropdown.values.get(i).key.equalsIgnoreCase(currentValue)) {
                            binding.dropdownInput.setText(dropdown.content.dropdown.values.get(i).value, false);
                        }
                    }
                }

                // The tag lets the watcher read the element back from the view instead of using
                // the captured dropdown.
                binding.dropdownInput.setTag(R.id.feDropdownTag, feElement);
                // The watcher is added after the saved value is shown, so restoring a selection
                // does not submit it again.
                binding.dropdownInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each text change, from picking an item or from typing, is compared with
                        // every option's value, ignoring case. For each match, the option's key is
                        // written into the submit parameters and submitted with the element's
                        // header URI. Two options with the same display text would therefore
                        // submit twice.
                        for (int i = 0; i < dropdown.content.dropdown.values.size(); i++) {
                            if (dropdown.content.dropdown.values.get(i).value.equalsIgnoreCase(s.toString())) {
                                String param = dropdown.content.dropdown.values.get(i).key;

                                FEDropdown fe = (FEDropdown) binding.dropdownInput.getTag(R.id.feDropdownTag);
                                String paramKey = fe.content.submit.userAction.get("dropdown");
                                fe.content.submit.setParamValue(paramKey, param);
                                viewModel.submitValue(fe.content.submit, fe.header.URI);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) { }
                });


                // Marks the setup as done, so later calls only refresh the error view and the
                // debug label.
                bound = true;
            }
        }
    }
}
