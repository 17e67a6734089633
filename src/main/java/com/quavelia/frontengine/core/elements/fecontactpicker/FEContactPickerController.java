/*
 * Controller that binds a contact picker element to its views and turns typing into submits.
 * initView must run first: it checks that every required child view exists and builds the binding,
 * throwing if one is missing. updateElement then shows an error view or, on the first successful
 * update only, styles the label, the outlined input box and both edit texts, prefills the input
 * from the view model, and attaches a watcher that submits the whole input text on every change.
 * The inherited bound flag keeps later updates from restyling or adding watchers again.
 */
package com.quavelia.frontengine.core.elements.fecontactpicker;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.e;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeContactPickerLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEContactPickerController extends FEElementController {

    /**
     * Created by initView and null until then, so neither updateElement nor ViewUpdateStatement
     * kind 0 may use it before initView has run.
     */
    public FeContactPickerLayoutBinding binding;

    @Override
    public final void updateElement(FEElement feElement) {
        FEContactPicker fePicker = (FEContactPicker) feElement;

        // When the element carries error info, the error view takes over and nothing else is set
        // up; bound stays false, so a later update without an error runs the full setup.
        if (UIHelper.addErrorView(rootLayout, fePicker.content.errorInfo)) {
            return;
        }


        UIHelper.addDebugLabel(rootLayout, feElement);

        // Setup runs once per controller: without this guard every update would add another pair
        // of text watchers, and each of them would fire its own submit per keystroke.
        if (!bound) {

            contentLayout.setBackgroundColor(FEColor.resolve(fePicker.content.backgroundColor));
            // Border settings go to the four inherited icon views rather than to the input box,
            // which gets its own stroke below.
            BorderHelper.applyBorder(fePicker.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
            UIHelper.applyPadding(contentLayout, fePicker.content.padding);

            // binding label
            TextViewHelper.applyTextInfo(binding.labelTextView, fePicker.content.label.textInfo, false);

            // The stored value is looked up by the name that userAction maps "input" to, the same
            // key the watcher later writes to. It is set before the watcher is attached, so
            // prefilling does not trigger a submit.
            String inputValue = viewModel.getText(fePicker.content.submit.userAction.get("input"));
            binding.inputEditText.setText(inputValue);

            // 4 dp converted to pixels, e.g. 8 px at density 2.0, and used for every corner radius
            // of the input box.
            float five = UIHelper.dpToPx(4, rootLayout.getContext());

            int inputMainColor = Color.parseColor("#cccccc");
            // Every state entry maps to the same grey, so the box stroke stays #cccccc whichever
            // entry matches first, focused or not.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_active}, // active
                            new int[]{android.R.attr.state_focused}, // focused
                            new int[]{-android.R.attr.state_focused}, // unfocused
                            new int[]{android.R.attr.state_hovered}, // hovered
                            new int[]{-android.R.attr.state_hovered}, // not hovered
                            new int[]{android.R.attr.state_enabled}, // enabled
                            new int[]{-android.R.attr.state_enabled}, // disabled
                    },
                    new int[]{
                            inputMainColor,
                            inputMainColor,
                            inputMainColor,
                            inputMainColor,
                            inputMainColor,
                            inputMainColor,
                            inputMainColor,
                    }
            );
            binding.inputLayout.setBoxStrokeColorStateList(colorStateList);
            binding.inputLayout.setBoxCornerRadii(five, five, five, five);
            // 1 dp converted to pixels and truncated, e.g. 2.75 px at density 2.75 becomes a 2 px
            // stroke.
            binding.inputLayout.setBoxStrokeWidth((int)UIHelper.dpToPx(1f,rootLayout.getContext()));

            binding.inputLayout.setBoxBackgroundColor(FEColor.resolve(fePicker.content.backgroundColor));

            binding.inputEditText.setTextColor(FEColor.resolve(fePicker.content.input.textInfo.color));
            // This field is fixed at 14 dp and ignores textInfo.size,
            // unlike contactEditText below.
            binding.inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            binding.inputEditText.setTextAlignment(TextViewHelper.parseAlignment(fePicker.content.input.textInfo.align));
            binding.inputEditText.setHint(fePicker.content.input.textInfo.placeholder);
            // The hint takes the same color as the typed text, so the placeholder and the entered
            // value share one color.
            binding.inputEditText.setHintTextColor(FEColor.resolve(fePicker.content.input.textInfo.color));
            binding.inputEditText.setTypeface(FontsHelper.getTypeface(fePicker.content.input.textInfo.face, fePicker.content.input.textInfo.weight));
            // Tints the edit text's own background drawable grey with SRC_ATOP, which keeps the
            // drawable's shape and replaces its color.
            binding.inputEditText.getBackground().setColorFilter(Color.parseColor("#a4a4a4"), PorterDuff.Mode.SRC_ATOP);

            binding.contactEditText.setTextColor(FEColor.resolve(fePicker.content.input.textInfo.color));
            // Size in dp comes straight from textInfo.size, e.g. 16 gives 16 dp text; the
            // multiplication by 1.0f makes the argument a float.
            binding.contactEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 1.0f * fePicker.content.input.textInfo.size);
            binding.contactEditText.setTextAlignment(TextViewHelper.parseAlignment(fePicker.content.input.textInfo.align));
            binding.contactEditText.setHint(fePicker.content.input.textInfo.placeholder);
            binding.contactEditText.setTypeface(FontsHelper.getTypeface(fePicker.content.input.textInfo.face, fePicker.content.input.textInfo.weight));
            binding.contactEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            binding.contactEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

            // When the system font scale counts as large, the input field's layout height is set
            // to 56 dp in pixels instead of the layout's own value.
            if (TextViewHelper.isLargeFontScale(contentLayout.getContext())) {
                ViewGroup.LayoutParams layoutParams = binding.inputEditText.getLayoutParams();
                layoutParams.height = (int) UIHelper.dpToPx(56, contentLayout.getContext());
            }

            binding.contactEditText.setTag(fePicker);
            binding.contactEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // The element is stored under the tagElement key, so the watcher below reads it from
            // the view instead of from the captured local.
            binding.inputEditText.setTag(R.id.tagElement, fePicker);
            binding.contactPickerImageView.setOnClickListener(new e(4, this));

            // Attached after the prefill, so only later changes reach onTextChanged, both typed
            // ones and programmatic setText calls such as ViewUpdateStatement kind 0.
            binding.inputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Reads the element stored under tagElement during setup; this local shadows
                    // the outer variable of the same name.
                    FEContactPicker fePicker = (FEContactPicker) binding.inputEditText.getTag(R.id.tagElement);

                    String inputKey = fePicker.content.submit.userAction.get("input");
                    // Writes the full current text, not just the change, under the key that
                    // userAction maps "input" to; typing "abc" sends three submits carrying "a",
                    // "ab" and "abc".
                    fePicker.content.submit.setParamValue(inputKey, binding.inputEditText.getText().toString());
                    // Each change is submitted to the URI taken from the element's header.
                    viewModel.submitValue(fePicker.content.submit, fePicker.header.URI);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Set only after all styling and listeners are in place, so an exception partway
            // through leaves bound false and the setup runs again on the next update.
            bound = true;
        }

    }

    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        bindViews(viewModel, view);
        // each required view is looked up in turn; id keeps the one that is missing
        int id = R.id.leftIcon;
        // The nested checks run in a fixed order and stop at the first absent view; e.g. if
        // inputEditText is missing, id holds R.id.inputEditText when control falls through to the
        // throw.
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
            id = R.id.contactEditText;
            EditText contactEditText = (EditText) ViewBindings.findChildViewById(view, R.id.contactEditText);
            if (contactEditText != null) {
                id = R.id.contentLayout;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                    id = R.id.iconImage;
                    // The picker icon is the view with ID iconImage, and the binding stores it as
                    // contactPickerImageView.
                    ImageView contactPickerImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iconImage);
                    if (contactPickerImageView != null) {
                        id = R.id.inputEditText;
                        TextInputEditText inputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.inputEditText);
                        if (inputEditText != null) {
                            id = R.id.labelTextView;
                            TextView labelTextView = (TextView) ViewBindings.findChildViewById(view, R.id.labelTextView);
                            if (labelTextView != null) {
                                id = R.id.rightIcon;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                                    id = R.id.badgeIcon;
                                    // Once badgeIcon is found the root view is cast, so a root
                                    // that is not a ConstraintLayout throws ClassCastException
                                    // instead of the missing-view error.
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                                        // the root view has to be a ConstraintLayout
                                        ConstraintLayout rootView = (ConstraintLayout) view;
                                        id = R.id.inputLayout;
                                        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputLayout);
                                        if (inputLayout != null) {
                                            id = R.id.topIcon;
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                                                // leftIcon, contentLayout, rightIcon, badgeIcon and
                                                // topIcon are only checked for presence; the binding
                                                // keeps just the five views passed here.
                                                binding = new FeContactPickerLayoutBinding(
                                                        contactEditText,
                                                        contactPickerImageView,
                                                        inputEditText,
                                                        labelTextView,
                                                        inputLayout);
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
        }

        // getResourceName returns the full package:type/entry name, so the message identifies the
        // exact missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
