/*
 * Binds an input-verification element to its layout and keeps the field's frame in step with the
 * typed text. initView checks that every expected child view exists and builds the binding from
 * four of them. updateElement needs that binding and styles the container, icons, field and label
 * once, guarded by the inherited bound flag. It prepares a colour list and pixel sizes for valid
 * input and another set for invalid input. A TextWatcher captures both sets, submits the text
 * through the view model on every change, and reapplies whichever set matches.
 */
package com.quavelia.frontengine.core.elements.feinputverification;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeInputVerificationLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.fecontactpicker.ViewUpdateStatement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEInputVerificationController extends FEElementController {


    /**
     * Set only when initView finds every required view; updateElement dereferences it without a
     * null check, so initView must run first.
     */
    public FeInputVerificationLayoutBinding binding;

    /**
     * Looks up each child view in a fixed order and stops at the first one that is missing,
     * throwing an exception that names it.
     */
    @Override
    public final void initView(FEContentViewModel viewModel, View view) {

        // bindViews runs before the checks, so its work is already done if a view turns out to be
        // missing and the method throws.
        bindViews(viewModel, view);

        // Every child view of the layout is required; report the first missing one by its resource name
        int missingId = R.id.leftIcon;
        // missingId is moved forward before each lookup, so when a lookup returns null it already
        // holds that view's ID. For example, if inputEditText is absent, the message names
        // inputEditText rather than the label.
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
            missingId = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                missingId = R.id.feInputVerificationLabelView;
                TextView labelView = (TextView) ViewBindings.findChildViewById(view, R.id.feInputVerificationLabelView);
                if (labelView != null) {
                    missingId = R.id.inputEditText;
                    TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.inputEditText);
                    if (editText != null) {
                        missingId = R.id.labelTextView;
                        TextView helperTextView = (TextView) ViewBindings.findChildViewById(view, R.id.labelTextView);
                        if (helperTextView != null) {
                            missingId = R.id.rightIcon;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                                missingId = R.id.badgeIcon;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                                    // The root view itself must be a ConstraintLayout, or this
                                    // cast throws ClassCastException.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    missingId = R.id.inputLayout;
                                    TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputLayout);
                                    if (inputLayout != null) {
                                        missingId = R.id.topIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                                            // Only the label, edit text, helper text view and
                                            // input layout are kept; the icons and content layout
                                            // are checked for presence but not stored in the
                                            // binding.
                                            binding = new FeInputVerificationLayoutBinding(labelView, editText, helperTextView, inputLayout);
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
        // Reached only when a lookup failed; getResourceName gives the full "package:id/name" form
        // for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Styles the field from the element's content and installs the change listener; everything
     * after the bound check runs only on the first successful call.
     */
    @Override
    public final void updateElement(final FEElement element) {

        // The element must be an FEInputVerification; any other FEElement type makes this cast
        // throw.
        FEInputVerification feInputVerification = (FEInputVerification) element;

        // When the error view is added, the method returns before the debug label and before any
        // styling, and bound stays false, so a later call can still style the field.
        if (UIHelper.addErrorView(rootLayout, feInputVerification.content.errorInfo)) {
            return;
        }

        UIHelper.addDebugLabel(rootLayout, element);


        // Without this guard, each update would restyle the field and add another TextWatcher, so
        // every keystroke would submit once per added watcher.
        if (bound) {
            return;
        }

        contentLayout.setBackgroundColor(FEColor.resolve(feInputVerification.content.backgroundColor));

        // The content border is applied to the right, top, badge and left icons, not to the input
        // box.
        BorderHelper.applyBorder(feInputVerification.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

        UIHelper.applyPadding(contentLayout, feInputVerification.content.padding);

        // desc.textInfo must be present; it also supplies the hint on the next line.
        TextViewHelper.applyTextInfo(binding.verificationHelperText, feInputVerification.content.desc.textInfo, false);

        binding.verificationEditText.setHint(feInputVerification.content.desc.textInfo.text);

        // Restores the stored value under the identifier held in the submit's userAction "input"
        // entry. This happens before the watcher is attached, so restoring the text does not
        // trigger a submit.
        String inputText = viewModel.getText(feInputVerification.content.input.submit.userAction.get("input"));
        binding.verificationEditText.setText(inputText);


        // Radii stay as floats, while stroke widths are truncated to whole pixels by the int cast;
        // for example, a converted size of 2.75 becomes 2.
        float validFrameRadius = UIHelper.dpToPx(feInputVerification.content.formatStatus.valid.frameRadius, rootLayout.getContext());
        int validFrameSize = (int) UIHelper.dpToPx(feInputVerification.content.formatStatus.valid.frameSize, rootLayout.getContext());
        int validFrameColor = Color.parseColor("#cccccc");
        final int validColor = FEColor.resolve(feInputVerification.content.formatStatus.valid.frameColor);

        // ColorStateList uses the first spec that matches the view's state. Focused and unfocused
        // are both listed, so every state matches, and since all seven colours are equal, the
        // valid stroke looks the same whether the field is focused, hovered or disabled.
        final int[][] validStates = new int[][]{
                new int[]{android.R.attr.state_active},
                new int[]{android.R.attr.state_focused},
                new int[]{-android.R.attr.state_focused},
                new int[]{android.R.attr.state_hovered},
                new int[]{-android.R.attr.state_hovered},
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}
        };

        final int[] validColors = new int[]{
                validColor,
                validColor,
                validColor,
                validColor,
                validColor,
                validColor,
                validColor
        };

        // These lists, the radii and the widths are captured by the TextWatcher below, so they
        // must stay final or effectively final.
        final ColorStateList validColorStates = new ColorStateList(validStates, validColors);

        float invalidFrameRadius = UIHelper.dpToPx(feInputVerification.content.formatStatus.invalid.frameRadius, rootLayout.getContext());
        int invalidFrameSize = (int) UIHelper.dpToPx(feInputVerification.content.formatStatus.invalid.frameSize, rootLayout.getContext());
        final int invalidColor = FEColor.resolve(feInputVerification.content.formatStatus.invalid.frameColor);

        final int[][] invalidStates = new int[][]{
                new int[]{android.R.attr.state_active},
                new int[]{android.R.attr.state_focused},
                new int[]{-android.R.attr.state_focused},
                new int[]{android.R.attr.state_hovered},
                new int[]{-android.R.attr.state_hovered},
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}
        };

        final int[] invalidColors = new int[]{
                invalidColor,
                invalidColor,
                invalidColor,
                invalidColor,
                invalidColor,
                invalidColor,
                invalidColor
        };

        final ColorStateList invalidColorStates = new ColorStateList(invalidStates, invalidColors);

        // The value flag only sets the initial look; from then on the watcher decides validity
        // from the typed text alone and ignores value.
        if (feInputVerification.content.formatStatus.value == true) {
            binding.verificationLayout.setBoxStrokeColorStateList(validColorStates);
            binding.verificationLayout.setBoxCornerRadii(validFrameRadius, validFrameRadius, validFrameRadius, validFrameRadius);
            binding.verificationLayout.setBoxStrokeWidth(validFrameSize);
            binding.verificationLayout.setBoxBackgroundColor(FEColor.resolve(feInputVerification.content.input.backgroundColor));
            TextViewHelper.applyTextInfo(binding.verificationLabel, feInputVerification.content.formatStatus.valid.textInfo, false);

        } else {
            binding.verificationLayout.setBoxStrokeColorStateList(invalidColorStates);
            binding.verificationLayout.setBoxCornerRadii(invalidFrameRadius, invalidFrameRadius, invalidFrameRadius, invalidFrameRadius);
            binding.verificationLayout.setBoxStrokeWidth(invalidFrameSize);
            binding.verificationLayout.setBoxBackgroundColor(FEColor.resolve(feInputVerification.content.input.backgroundColor));
            TextViewHelper.applyTextInfo(binding.verificationLabel, feInputVerification.content.formatStatus.invalid.textInfo, false);

        }

        // The hint uses the same colour as the entered text.
        binding.verificationEditText.setTextColor(FEColor.resolve(feInputVerification.content.input.textInfo.color));
        binding.verificationEditText.setHintTextColor(FEColor.resolve(feInputVerification.content.input.textInfo.color));
        // The size is read as dp, so it scales with screen density; the multiplication by 1.0f
        // turns the int size into a float.
        binding.verificationEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 1.0f * feInputVerification.content.input.textInfo.size);
        binding.verificationEditText.setTextAlignment(TextViewHelper.parseAlignment(feInputVerification.content.input.textInfo.align));
        // This replaces the desc text hint set earlier, so the input placeholder is the hint that
        // is shown.
        binding.verificationEditText.setHint(feInputVerification.content.input.textInfo.placeholder);
        binding.verificationEditText.setTypeface(FontsHelper.getTypeface(feInputVerification.content.input.textInfo.face, feInputVerification.content.input.textInfo.weight));
        TextViewHelper.applyInputType(binding.verificationEditText, feInputVerification.content.input.textInfo.keyboardType);
        // Sets the keyboard's action key to Done.
        binding.verificationEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // The element is stored on the edit text so the watcher can read it back from the view.
        binding.verificationEditText.setTag(element);

        binding.verificationEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Called on every edit, including deletions. Each call writes the full current text
            // into the submit parameters and submits it, then reapplies the valid or invalid
            // styling.
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                FEInputVerification feInputVerification = (FEInputVerification) binding.verificationEditText.getTag();

                // The same userAction "input" key used to restore the text names the parameter
                // that receives the new text.
                String inputIdentifier = feInputVerification.content.input.submit.userAction.get("input");
                feInputVerification.content.input.submit.setParamValue(inputIdentifier, binding.verificationEditText.getText().toString());
                // The submit is sent under the element's header URI on each keystroke; there is no
                // debouncing here.
                viewModel.submitValue(feInputVerification.content.input.submit, feInputVerification.header.URI);

                // formatType is matched case-insensitively; it must not be null, or
                // equalsIgnoreCase throws on the first keystroke.
                if (((FEInputVerification) element).content.formatStatus.valueType.equalsIgnoreCase("email")) {
                    if (s.toString().trim().matches("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+") && s.length() > 0) {
                        binding.verificationLayout.setBoxStrokeColorStateList(validColorStates);
                        binding.verificationLayout.setBoxCornerRadii(validFrameRadius, validFrameRadius, validFrameRadius, validFrameRadius);
                        binding.verificationLayout.setBoxStrokeWidth(validFrameSize);
                        binding.verificationLayout.setBoxBackgroundColor(FEColor.resolve(feInputVerification.content.input.backgroundColor));
                        TextViewHelper.applyTextInfo(binding.verificationLabel, feInputVerification.content.formatStatus.valid.textInfo, false);
                    } else {

                        binding.verificationLayout.setBoxStrokeColorStateList(invalidColorStates);
                        binding.verificationLayout.setBoxCornerRadii(invalidFrameRadius, invalidFrameRadius, invalidFrameRadius, invalidFrameRadius);
                        binding.verificationLayout.setBoxStrokeWidth(invalidFrameSize);
                        binding.verificationLayout.setBoxBackgroundColor(FEColor.resolve(feInputVerification.content.input.backgroundColor));
                        TextViewHelper.applyTextInfo(binding.verificationLabel, feInputVerification.content.formatStatus.invalid.textInfo, false);

                    }
                } else if (((FEInputVerification) element).content.formatStatus.valueType.equalsIgnoreCase("nonempty")) {
                    // Whitespace-only input is trimmed to empty and shown as invalid; any visible
                    // character makes it valid.
                    if (!TextUtils.isEmpty(s.toString().trim())) {
                        binding.verificationLayout.setBoxStrokeColorStateList(validColorStates);
                        binding.verificationLayout.setBoxCornerRadii(validFrameRadius, validFrameRadius, validFrameRadius, validFrameRadius);
                        binding.verificationLayout.setBoxStrokeWidth(validFrameSize);
                        binding.verificationLayout.setBoxBackgroundColor(FEColor.resolve(feInputVerification.content.input.backgroundColor));
                        TextViewHelper.applyTextInfo(binding.verificationLabel, feInputVerification.content.formatStatus.valid.textInfo, false);

                    } else {
                        binding.verificationLayout.setBoxStrokeColorStateList(invalidColorStates);
                        binding.verificationLayout.setBoxCornerRadii(invalidFrameRadius, invalidFrameRadius, invalidFrameRadius, invalidFrameRadius);
                        binding.verificationLayout.setBoxStrokeWidth(invalidFrameSize);
                        binding.verificationLayout.setBoxBackgroundColor(FEColor.resolve(feInputVerification.content.input.backgroundColor));
                        TextViewHelper.applyTextInfo(binding.verificationLabel, feInputVerification.content.formatStatus.invalid.textInfo, false);

                    }
                } else {
                    // Any other format type is always shown as valid
                    binding.verificationLayout.setBoxStrokeColorStateList(validColorStates);
                    binding.verificationLayout.setBoxCornerRadii(validFrameRadius, validFrameRadius, validFrameRadius, validFrameRadius);
                    binding.verificationLayout.setBoxStrokeWidth(validFrameSize);
                    binding.verificationLayout.setBoxBackgroundColor(FEColor.resolve(feInputVerification.content.input.backgroundColor));
                    TextViewHelper.applyTextInfo(binding.verificationLabel, feInputVerification.content.formatStatus.valid.textInfo, false);
                }


            }

            // Left empty; all work happens in onTextChanged.
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Starts the shared SMS reader only when smsRead is set in the element's input data.
        if (feInputVerification.content.input.smsRead == true) {
            FrontEngine.instance.smsAuth.startListening();

            // The singleton holds one listener, so assigning it here replaces any listener another
            // element registered earlier.
            FrontEngine.instance.smsAuth.listener = new ViewUpdateStatement(2, this);
        }

        // On large font scales the edit text is fixed at 56 dp tall instead of using its layout
        // height.
        if (TextViewHelper.isLargeFontScale(contentLayout.getContext())) {
            binding.verificationEditText.getLayoutParams().height = (int) UIHelper.dpToPx(56, contentLayout.getContext());
        }


        // Set only at the end, so an early return above leaves the element unbound.
        bound = true;
    }
}
