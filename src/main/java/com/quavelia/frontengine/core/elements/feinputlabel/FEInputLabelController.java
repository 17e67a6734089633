/*
 * Binds and fills a labelled text-input layout and reports typing back to the view model. initView
 * calls bindViews, checks that each required child view exists and keeps the label, input, helper
 * text and input box in a binding; updateElement reads that binding, so initView must run first.
 * updateElement shows an error view when there is one. Otherwise, on its first call, it restores
 * saved text, styles the box and text, and attaches a watcher that updates the counter and submits
 * the value on every change.
 */
package com.quavelia.frontengine.core.elements.feinputlabel;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeInputLabelLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEInputLabelController extends FEElementController {

    public FeInputLabelLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel viewModel, View bindingRoot) {
        bindViews(viewModel, bindingRoot);

        // Every required child view must exist; missingId tracks the one currently checked
        int missingId = R.id.leftIcon;
        if (ViewBindings.findChildViewById(bindingRoot, R.id.leftIcon) != null) {
            missingId = R.id.contentLayout;
            if (ViewBindings.findChildViewById(bindingRoot, R.id.contentLayout) != null) {
                missingId = R.id.labelView;
                TextView labelView = ViewBindings.findChildViewById(bindingRoot, R.id.labelView);
                if (labelView != null) {
                    missingId = R.id.inputEditText;
                    TextInputEditText inputEditText = ViewBindings.findChildViewById(bindingRoot, R.id.inputEditText);
                    if (inputEditText != null) {
                        missingId = R.id.labelTextView;
                        TextView helperText = ViewBindings.findChildViewById(bindingRoot, R.id.labelTextView);
                        if (helperText != null) {
                            missingId = R.id.rightIcon;
                            if (ViewBindings.findChildViewById(bindingRoot, R.id.rightIcon) != null) {
                                missingId = R.id.badgeIcon;
                                if (ViewBindings.findChildViewById(bindingRoot, R.id.badgeIcon) != null) {
                                    // Throws ClassCastException if the root is not a
                                    // ConstraintLayout.
                                    ConstraintLayout layout = (ConstraintLayout) bindingRoot;
                                    missingId = R.id.inputLayout;
                                    TextInputLayout inputLayout = ViewBindings.findChildViewById(bindingRoot, R.id.inputLayout);
                                    if (inputLayout != null) {
                                        missingId = R.id.topIcon;
                                        if (ViewBindings.findChildViewById(bindingRoot, R.id.topIcon) != null) {
                                            // Four views are kept; the remaining IDs are only
                                            // checked for presence.
                                            binding = new FeInputLabelLayoutBinding(labelView, inputEditText, helperText, inputLayout);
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
        // Reached only when a lookup failed; getResourceName turns the stored ID into its
        // package:type/name form.
        String resourceName = bindingRoot.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement e) {
        FEInputLabel element = (FEInputLabel) e;

        // When addErrorView returns true the error is shown instead, and nothing below runs, not
        // even the debug label.
        if (UIHelper.addErrorView(rootLayout, element.content.errorInfo)) return;

        UIHelper.addDebugLabel(rootLayout, element);

        // Everything below runs once per controller; later calls stop here after refreshing the
        // error and debug views.
        if (bound) return;

        contentLayout.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));
        BorderHelper.applyBorder(element.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, element.content.padding);

        // The label's textInfo styles the helper view, and its text also becomes the field hint
        // until the placeholder set further down overrides it.
        TextViewHelper.applyTextInfo(binding.helperText, element.content.label.textInfo, false);
        binding.inputEditText.setHint(element.content.label.textInfo.text);

        // userAction maps "input" to a parameter key, and the text the view model holds for that
        // key refills the field. The watcher is not attached yet, so this restore submits nothing.
        String existingInput = viewModel.getText(element.content.input.submit.userAction.get("input"));
        binding.inputEditText.setText(existingInput);

        // Limits typed and pasted text to maxChar characters; with maxChar 10, an eleventh
        // character is dropped. The filter is set after setText, so the restored text is not
        // passed through it.
        binding.inputEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(
                element.content.input.maxChar)});

        UIHelper.setBiasPercent(binding.inputLayout, element.content.input.width);

        // 4 dp converted to pixels for this context; the same value is used for all four box
        // corners.
        float radius = UIHelper.dpToPx(4.0F, rootLayout.getContext());
        @ColorInt int strokeColor = Color.parseColor("#cccccc");
        @ColorInt int colorInt = strokeColor;

        // Every state maps to the same parsed colour, and ColorStateList returns the colour of the
        // first state set that matches, so the outline stays #cccccc whether the box is focused,
        // hovered or disabled.
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_active},
                new int[] { android.R.attr.state_focused},
                new int[]{-android.R.attr.state_focused},
                new int[]{android.R.attr.state_hovered},
                new int[]{-android.R.attr.state_hovered},
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled},
        };

        int[] colors = new int[] {
                colorInt,
                colorInt,
                colorInt,
                colorInt,
                colorInt,
                colorInt,
                colorInt,
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);
        binding.inputLayout.setBoxStrokeColorStateList(colorStateList);
        binding.inputLayout.setBoxCornerRadii(radius, radius, radius, radius);

        // A 1 dp stroke converted to pixels; the int cast drops any fraction.
        binding.inputLayout.setBoxStrokeWidth((int) UIHelper.dpToPx(1f, rootLayout.getContext()));

        binding.inputLayout.setBoxBackgroundColor(FEColor.resolve(element.content.input.backgroundColor));

        binding.inputEditText.setTextColor(FEColor.resolve(element.content.input.textInfo.color));
        // The hint colour is fixed and does not follow textInfo.
        binding.inputEditText.setHintTextColor(Color.parseColor("#9c9c9c"));

        // The size is taken as dp, so a size of 14 gives 14 dp text.
        binding.inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, element.content.input.textInfo.size * 1.0f);
        binding.inputEditText.setTextAlignment(TextViewHelper.parseAlignment(element.content.input.textInfo.align));
        // This later call overrides the hint taken from the label text.
        binding.inputEditText.setHint(element.content.input.textInfo.placeholder);
        binding.inputEditText.setTypeface(FontsHelper.getTypeface(element.content.input.textInfo.face, element.content.input.textInfo.weight));
        TextViewHelper.applyInputType(binding.inputEditText, element.content.input.textInfo.keyboardType);
        // The keyboard shows a Done action.
        binding.inputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // The watcher reads the element back from this tag on every change.
        binding.inputEditText.setTag(element);
        // Added only on the first bound call, so each controller holds one watcher; every text
        // change, including each keystroke, triggers a submit.
        binding.inputEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter reads length over maxChar: typing "abc" with maxChar 20 shows
                // "3/20". It is written even when the counter view is hidden.
                String input = binding.inputLayout.getEditText().getText().toString();
                binding.labelView.setText(input.length() + "/" + element.content.input.maxChar);

                FEInputLabel textWatcherObject = (FEInputLabel) binding.inputEditText.getTag();
                // userAction
                String paramKey = textWatcherObject.content.input.submit.userAction.get("input");
                textWatcherObject.content.input.submit.setParamValue(paramKey, binding.inputEditText.getText().toString());
                viewModel.submitValue(textWatcherObject.content.input.submit, textWatcherObject.header.URI);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        Counter counter = element.content.counter;
        // When shown, the counter gets its own style and starts at the restored text's length,
        // e.g. "5/20" for a five-character saved value; when hidden it is GONE and takes no space.
        if (counter.visibility) {
            TextViewHelper.applyTextInfo(binding.labelView, counter.textInfo, false);
            binding.labelView.setVisibility(View.VISIBLE);

            @SuppressLint("SetTextI18n") String text = binding.inputLayout.getEditText().getText().toString().length() + "/" + element.content.input.maxChar;
            binding.labelView.setText(text);
        } else {
            binding.labelView.setVisibility(View.GONE);
        }

        // Set last, so a later call skips all of the setup above, including adding a second
        // watcher.
        bound = true;
    }
}
