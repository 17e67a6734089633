/*
 * Binds a dropdown element to its inflated layout. On the first update it styles the label, the
 * outlined input box, the popup and the adapter. It also restores a stored selection and attaches
 * the text watcher that submits choices. initView must run first, since it builds the binding that
 * updateElement uses, and the bound flag makes the wiring happen once per controller. Values flow
 * from the element's content into FEDropdown2Adapter and AdapterFilter, and DropdownTextWatcher
 * submits choices through the view model.
 */
package com.quavelia.frontengine.core.elements.fedropdown2;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeDropdown2LayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FEKeyValue;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

import java.util.ArrayList;

public class FEDropdown2Controller extends FEElementController {

    /** @noinspection FieldCanBeLocal*/
    public FeDropdown2LayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        // Runs before the lookups below, so it happens even when a required view is missing and
        // the method throws.
        bindViews(viewModel, view);

        // Look up every required view of the layout; the last id tried names the missing one
        int missingId = R.id.timeDropdown;
        AutoCompleteTextView autoCompleteText =
            (AutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.timeDropdown);
        if (autoCompleteText != null) {
            missingId = R.id.leftIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
                missingId = R.id.contentLayout;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                    missingId = R.id.labelTextView;
                    TextView labelText = (TextView) ViewBindings.findChildViewById(view, R.id.labelTextView);
                    if (labelText != null) {
                        missingId = R.id.rightIcon;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                            missingId = R.id.badgeIcon;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                                ConstraintLayout rootView = (ConstraintLayout) view;
                                missingId = R.id.inputLayout;
                                TextInputLayout textInputLayout =
                                    (TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputLayout);
                                if (textInputLayout != null) {
                                    missingId = R.id.topIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                                        missingId = R.id.clickArea;
                                        View clickArea = ViewBindings.findChildViewById(view, R.id.clickArea);
                                        if (clickArea != null) {
                                            // Only these four views are kept; the icons and
                                            // content layout looked up above are only checked to
                                            // exist.
                                            binding = new FeDropdown2LayoutBinding(autoCompleteText,
                                                labelText, textInputLayout, clickArea);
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
        // Reached only when a lookup returned null. For example, a layout lacking badgeIcon fails
        // just after rightIcon passed, with missingId left at badgeIcon, and the message ends with
        // that id's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void updateElement(FEElement element) {
        final FEDropdown2 dropdown = (FEDropdown2) element;

        // When addErrorView returns true, nothing below runs on this call, so neither styling nor
        // the watcher is set up.
        if (!UIHelper.addErrorView(rootLayout, dropdown.content.errorInfo)) {
            UIHelper.addDebugLabel(rootLayout, dropdown);

            // Everything below runs on the first update that passes the error check. bound is set
            // at the end, so later updates don't add a second adapter or text watcher.
            if (!bound) {
                contentLayout.setBackgroundColor(FEColor.resolve(dropdown.content.backgroundColor));

                BorderHelper.applyBorder(dropdown.content.border, rightIcon, topIcon, badgeIcon,
                    leftIcon);

                UIHelper.applyPadding(contentLayout, dropdown.content.padding);

                TextViewHelper.applyTextInfo(binding.labelText, dropdown.content.label.textInfo, false);

                // A copy, so filtering, which clears and refills the adapter's list, never changes
                // the element's own values, which the watcher and the restore loop still scan.
                ArrayList<FEKeyValue> arrayList = new ArrayList<>(dropdown.content.dropdown.values);

                final FEDropdown2Adapter adapter =
                    new FEDropdown2Adapter(rootLayout.getContext(), arrayList);
                adapter.textInfo = dropdown.content.dropdown.textInfo;

                // Tapping the click area opens the popup with whatever the adapter currently
                // holds, without typing.
                binding.clickArea.setOnClickListener(v -> binding.autoCompleteText.showDropDown());

                float cornerRadius =
                    UIHelper.dpToPx(dropdown.content.dropdown.borderRadius, rootLayout.getContext());

                // Every state maps to the same color, so the stroke keeps borderColor whether the
                // box is focused, hovered or disabled.
                ColorStateList strokeStates = new ColorStateList(new int[][]{
                    new int[]{android.R.attr.state_active},
                    new int[]{android.R.attr.state_focused},
                    new int[]{-android.R.attr.state_focused},
                    new int[]{android.R.attr.state_hovered},
                    new int[]{-android.R.attr.state_hovered},
                    new int[]{android.R.attr.state_enabled},
                    new int[]{-android.R.attr.state_enabled}}, new int[]{
                    FEColor.resolve(dropdown.content.dropdown.borderColor),
                    FEColor.resolve(dropdown.content.dropdown.borderColor),
                    FEColor.resolve(dropdown.content.dropdown.borderColor),
                    FEColor.resolve(dropdown.content.dropdown.borderColor),
                    FEColor.resolve(dropdown.content.dropdown.borderColor),
                    FEColor.resolve(dropdown.content.dropdown.borderColor),
                    FEColor.resolve(dropdown.content.dropdown.borderColor)});

                // Same pattern for the end icon tint, using iconTintColor in every state.
                ColorStateList colorPicker = new ColorStateList(new int[][]{
                    new int[]{android.R.attr.state_active},
                    new int[]{android.R.attr.state_focused},
                    new int[]{-android.R.attr.state_focused},
                    new int[]{android.R.attr.state_hovered},
                    new int[]{-android.R.attr.state_hovered},
                    new int[]{android.R.attr.state_enabled},
                    new int[]{-android.R.attr.state_enabled}}, new int[]{
                    FEColor.resolve(dropdown.content.dropdown.iconTintColor),
                    FEColor.resolve(dropdown.content.dropdown.iconTintColor),
                    FEColor.resolve(dropdown.content.dropdown.iconTintColor),
                    FEColor.resolve(dropdown.content.dropdown.iconTintColor),
                    FEColor.resolve(dropdown.content.dropdown.iconTintColor),
                    FEColor.resolve(dropdown.content.dropdown.iconTintColor),
                    FEColor.resolve(dropdown.content.dropdown.iconTintColor)});

                binding.textInputLayout.setBoxStrokeColorStateList(strokeStates);
                binding.textInputLayout.setBoxCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                binding.textInputLayout.setBoxStrokeWidth((int) UIHelper.dpToPx(dropdown.content.dropdown.borderSize
                    , rootLayout.getContext()));
                binding.textInputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);
                binding.textInputLayout.setBoxBackgroundColor(
                    FEColor.resolve(dropdown.content.dropdown.innerBackColor));
                binding.textInputLayout.setEndIconTintList(colorPicker);

                binding.autoCompleteText.setEnabled(true);

                AutoCompleteTextView dropdownField = binding.autoCompleteText;
                dropdownField.setTextColor(FEColor.resolve(dropdown.content.dropdown.textInfo.color));
                binding.autoCompleteText.setHintTextColor(FEColor.resolve(dropdown.content.dropdown
                    .textInfo.color));
                binding.autoCompleteText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        1.f * dropdown.content.dropdown.textInfo.size);
                binding.autoCompleteText.setTextAlignment(
                        TextViewHelper.parseAlignment(dropdown.content.dropdown.textInfo.align));
                binding.autoCompleteText.setTypeface(FontsHelper.getTypeface(dropdown.content.dropdown
                        .textInfo.face, dropdown.content.dropdown.textInfo.weight));
                binding.autoCompleteText.setHint(dropdown.content.dropdown.textInfo.placeholder);
                // With a large font scale, the field's height is set to 56 passed through dpToPx.
                if (TextViewHelper.isLargeFontScale(contentLayout.getContext()))
                    binding.autoCompleteText.getLayoutParams().height =
                            (int) UIHelper.dpToPx(56f, contentLayout.getContext());
                // Setting the adapter lets the field obtain its filter from the adapter's
                // getFilter.
                dropdownField.setAdapter(adapter);

                GradientDrawable gradientDrawable;
                gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(cornerRadius);
                gradientDrawable.setColor(FEColor.resolve(dropdown.content.dropdown.innerBackColor));
                // The popup outline width is always 1 passed through dpToPx, independent of
                // borderSize, while its radius and colors match the box.
                gradientDrawable.setStroke((int)UIHelper.dpToPx(1.f
                    , rootLayout.getContext())
                        , FEColor.resolve(dropdown.content.dropdown.borderColor));
                dropdownField.setDropDownBackgroundDrawable(gradientDrawable);

                // The stored value is fetched by the parameter name in the submit action's
                // "dropdown" entry, and is compared with entry keys, not display values.
                String paramValue = viewModel
                    .getText(dropdown.content.submit.userAction.get("dropdown"));
                if (!TextUtils.isEmpty(paramValue)) {
                    for (int i = 0;i < dropdown.content.dropdown.values.size();i++) {
                        if (dropdown.content.dropdown.values.get(i).key.equalsIgnoreCase(paramValue)) {
                            // Passing false stops the field from filtering on this text itself.
                            // Since the watcher isn't attached yet, the restored choice is not
                            // submitted.
                            binding.autoCompleteText.setText(dropdown.content.dropdown.values.get(i).value, false);
                            String filterRequest = dropdown.content.dropdown.values.get(i).value;
                            // The mode 0 task runs AdapterFilter on the display value once the
                            // current main-thread work is done. If several keys match, the last
                            // match's text stays in the field.
                            binding.autoCompleteText.post(new DropdownFilterTask(adapter, filterRequest, 0));
                        }
                    }
                }
                // Must come before the watcher is attached, because the watcher reads the element
                // back from this tag on every text change.
                binding.autoCompleteText.setTag(R.id.fe_key_dropdown_instance, dropdown);

                DropdownTextWatcher dropdownTextWatcher =
                    new DropdownTextWatcher(this, dropdown, adapter);
                binding.autoCompleteText.addTextChangedListener(dropdownTextWatcher);

                // Set only here, so an exception above leaves bound false, and the next update
                // runs the whole setup again.
                bound = true;
            }
        }

    }

}
