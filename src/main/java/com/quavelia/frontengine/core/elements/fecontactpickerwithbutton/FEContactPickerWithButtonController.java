/*
 * Builds and styles a contact picker row from a Gson-parsed FEContactPickerWithButton: a text
 * field, a contact icon and a submit button. initView must run first; it binds the base views and
 * collects the required child views into binding, throwing if any is absent. updateElement then
 * applies colors, box, border, padding and text styling once, guarded by the inherited bound flag,
 * and wires the listeners. Each change in the input field submits the text through the view model
 * and toggles the submit button via updateButtonState. Clicks on the button and the contact icon
 * go through ContactPickerClickListener.
 */
package com.quavelia.frontengine.core.elements.fecontactpickerwithbutton;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeContactPickerWithButtonLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEContactPickerWithButtonController extends FEElementController {

    /**
     * Holds the seven views this controller styles. Only initView assigns it, so updateElement and
     * updateButtonState need initView to have run.
     */
    public FeContactPickerWithButtonLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        // Runs before any lookup, so the inherited view fields are set even when a required view
        // is absent and the method throws.
        bindViews(viewModel, view);

        // look up the layout views; the first missing one is reported by its resource name
        int id = R.id.backgroundView;
        View backgroundView = ViewBindings.findChildViewById(view, id);
        if (backgroundView != null) {
            id = R.id.leftIcon;
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.boxView;
                View boxView = ViewBindings.findChildViewById(view, id);
                if (boxView != null) {
                    id = R.id.submitButton;
                    TextView submitButton = ViewBindings.findChildViewById(view, id);
                    if (submitButton != null) {
                        id = R.id.contactEditText;
                        EditText editText = ViewBindings.findChildViewById(view, id);
                        if (editText != null) {
                            id = R.id.contentLayout;
                            // contentLayout, leftIcon, labelTextView, rightIcon, badgeIcon and
                            // topIcon only have to exist here; they are not stored in binding.
                            if (ViewBindings.findChildViewById(view, id) != null) {
                                id = R.id.iconImage;
                                ImageView contactPickerIcon = ViewBindings.findChildViewById(view, id);
                                if (contactPickerIcon != null) {
                                    id = R.id.inputEditText;
                                    TextInputEditText textInputEditText = ViewBindings.findChildViewById(view, id);
                                    if (textInputEditText != null) {
                                        id = R.id.labelTextView;
                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                            id = R.id.rightIcon;
                                            if (ViewBindings.findChildViewById(view, id) != null) {
                                                id = R.id.badgeIcon;
                                                if (ViewBindings.findChildViewById(view, id) != null) {
                                                    // The cast requires the root view to be a
                                                    // ConstraintLayout; any other type throws
                                                    // ClassCastException before the remaining lookups.
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    id = R.id.inputLayout;
                                                    TextInputLayout textInputLayout = ViewBindings.findChildViewById(view, id);
                                                    if (textInputLayout != null) {
                                                        id = R.id.topIcon;
                                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                                            // Reached only when all thirteen lookups have found
                                                            // their view.
                                                            binding = new FeContactPickerWithButtonLayoutBinding(backgroundView,
                                                                    boxView, submitButton, editText, contactPickerIcon,
                                                                    textInputEditText, textInputLayout);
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
                }
            }
        }
        // getResourceName gives the package-qualified name of the view that was not found, so the
        // message points at the layout entry that is lacking.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A single kind-0 listener shared by the submit button. It reads the element and the submit
     * action from the button's tags, not from this controller's fields.
     */
    public final ContactPickerClickListener submitClickListener = new ContactPickerClickListener(this, 0);

    @Override
    public final void updateElement(FEElement feElement) {
        FEContactPickerWithButton element = (FEContactPickerWithButton) feElement;
        // When addErrorView reports that it showed errorInfo, nothing else is rendered. Otherwise
        // the debug label is added on every call, while the block below runs only once.
        if (!UIHelper.addErrorView(rootLayout, element.content.errorInfo)) {
            // add debug view
            UIHelper.addDebugLabel(rootLayout, element);

            // bound is inherited and set only at the end of this block, so the first element
            // passed in fixes the styling, tags and listeners; later calls with changed content do
            // not restyle the views.
            if (!bound) {
                // set background color
                binding.backgroundView.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));

                // apply box data
                FEBoxHelper.applyBox(element.content.box, binding.boxView);

                //apply border
                BorderHelper.applyBorder(element.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

                //apply padding
                UIHelper.applyPadding(contentLayout, element.content.padding);


                //text input editor
                //set border
                float borderSize = UIHelper.dpToPx(4, rootLayout.getContext());

                ColorStateList stateList;
                int gray = Color.parseColor("#cccccc");
                // Every state maps to the same color, so the box outline does not change with
                // focus, hover or enabled state.
                stateList = new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_active},
                                new int[]{android.R.attr.state_focused},
                                new int[]{-android.R.attr.state_focused},
                                new int[]{android.R.attr.state_hovered},
                                new int[]{-android.R.attr.state_hovered},
                                new int[]{android.R.attr.state_enabled},
                                new int[]{-android.R.attr.state_enabled},
                        },
                        new int[]{
                                gray,
                                gray,
                                gray,
                                gray,
                                gray,
                                gray,
                                gray

                        }
                );
                binding.textInputLayout.setBoxStrokeColorStateList(stateList);
                // The 4 dp value computed above serves as the radius of all four corners; the
                // stroke width is set separately to 1 dp.
                binding.textInputLayout.setBoxCornerRadii(borderSize, borderSize, borderSize, borderSize);
                binding.textInputLayout.setBoxStrokeWidth((int) UIHelper.dpToPx(1, rootLayout.getContext()));
                binding.textInputLayout.setBoxBackgroundColor(FEColor.resolve(element.content.backgroundColor));

                //text and hint color
                binding.textInputEditText.setTextColor(FEColor.resolve(element.content.input.textInfo.color));

                // The input field's size is fixed at 14 in dp units, so textInfo.size does not
                // affect it and the system font scale does not enlarge it.
                binding.textInputEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                binding.textInputEditText.setTextAlignment(TextViewHelper.parseAlignment(element.content.input.textInfo.align));

                binding.textInputEditText.setHint(element.content.input.textInfo.placeholder);
                binding.textInputEditText.setHintTextColor(Color.parseColor("#a8bdce"));

                binding.textInputEditText.setTypeface(FontsHelper.getTypeface(element.content.input.textInfo.face, element.content.input.textInfo.weight));

                // SRC_ATOP tints the field's existing background drawable with a fixed color while
                // keeping its shape.
                binding.textInputEditText.getBackground().setColorFilter(Color.parseColor("#a4a4a4"), PorterDuff.Mode.SRC_ATOP);

                // InputText
                // text and hint color
                binding.editText.setTextColor(FEColor.resolve(element.content.input.textInfo.color));

                // Unlike textInputEditText, this field takes its size from textInfo.size in dp;
                // for example, size 16 renders at 16 dp.
                binding.editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, element.content.input.textInfo.size * 1.0f);
                binding.editText.setTextAlignment(TextViewHelper.parseAlignment(element.content.input.textInfo.align));

                binding.editText.setHint(element.content.input.textInfo.placeholder);

                binding.editText.setTypeface(FontsHelper.getTypeface(element.content.input.textInfo.face, element.content.input.textInfo.weight));

                binding.editText.setInputType(InputType.TYPE_CLASS_TEXT);
                binding.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

                // Under a large font scale the input field gets a fixed height of 56 dp, converted
                // to pixels with the content layout's context.
                if (TextViewHelper.isLargeFontScale(contentLayout.getContext())) {
                    binding.textInputEditText.getLayoutParams().height = (int) UIHelper.dpToPx(56, contentLayout.getContext());
                }

                // The unkeyed setTag slot is separate from the keyed R.id tags used elsewhere, so
                // it does not overwrite them.
                binding.editText.setTag(element);
                binding.editText.addTextChangedListener(new TextWatcher() {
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

                // The watcher below reads the element back from this keyed tag on every change.
                binding.textInputEditText.setTag(R.id.tag_element, element);
                // Kind 1 makes the icon launch the system contact picker instead of submitting.
                binding.contactPickerIcon.setOnClickListener(new ContactPickerClickListener(this,1));

                binding.textInputEditText.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        FEContactPickerWithButton tagged = (FEContactPickerWithButton) binding.textInputEditText.getTag(R.id.tag_element);

                        // userAction maps "input" to a parameter name, and the current text is
                        // stored under that name. A submit is sent on each text change, so typing
                        // three characters sends three submits.
                        String field = tagged.content.input.submit.userAction.get("input");
                        tagged.content.input.submit.setParamValue(field, binding.textInputEditText.getText().toString());

                        viewModel.submitValue(tagged.content.input.submit, tagged.header.URI);

                        // The button enables once there is at least one character and disables
                        // when the field is emptied; deleting the only character gives length 0
                        // and disabled styling. Styling uses the element captured at bind time,
                        // not the tagged one.
                        if (s.length() > 0)
                            updateButtonState(element, true);
                        else
                            updateButtonState(element, false);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // Starts disabled, which also builds the button's first background and text
                // styling.
                updateButtonState(element, false);

                // BUTTON
                binding.submitButton.setTag(R.id.tag_element, element);
                // ContactPickerClickListener reads these two keyed tags on a kind-0 click; without
                // them its casts yield null and the click fails.
                binding.submitButton.setTag(R.id.tag_button_submit, element.content.button.submit);
                binding.submitButton.setOnClickListener(submitClickListener);

                // Set last, so if any step above throws, the next call runs the whole setup again,
                // listeners included.
                bound = true;
            }

        }
    }

    /**
     * Rebuilds the button's drawables on each call, which happens on every text change as well as
     * at first bind. The radius is 8 for cornerStyle 1 and 25 for any other value, and it goes to
     * CornerRadiusHelper together with rootLayout.
     */
    public final void updateButtonState(FEContactPickerWithButton element, boolean enabled) {
        binding.submitButton.setEnabled(enabled);

        int cornerRadius = element.content.button.cornerStyle == 0
                ? 25
                : element.content.button.cornerStyle == 1
                  ? 8 : 25;
        TextViewHelper.applyTextInfo(binding.submitButton, element.content.button.textInfo, false);
        // Replaces the size applyTextInfo set with one unit less, in dp; for example, size 15
        // renders at 14 dp.
        binding.submitButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (element.content.button.textInfo.size - 1) * 1f);
        GradientDrawable defaultDrawable = new GradientDrawable();
        // When enabled, a StateListDrawable shows the pressed drawable while the button is pressed
        // and the default drawable otherwise, both with the 3 dp frame stroke. This branch sets no
        // text color of its own, so whatever applyTextInfo left stays.
        if (enabled) {
            //default
            defaultDrawable.setColor(FEColor.resolve(element.content.button.backColor));
            CornerRadiusHelper.applyCornerRadius(rootLayout, cornerRadius, defaultDrawable);
            defaultDrawable.setStroke((int) UIHelper.dpToPx(3, rootLayout.getContext()), FEColor.resolve(element.content.button.frameColor));

            //pressed
            GradientDrawable pressedDrawable = new GradientDrawable();
            pressedDrawable.setColor(FEColor.resolve(element.content.button.pressedColor));
            CornerRadiusHelper.applyCornerRadius(rootLayout, cornerRadius, pressedDrawable);
            pressedDrawable.setStroke((int) UIHelper.dpToPx(3, rootLayout.getContext()), FEColor.resolve(element.content.button.frameColor));

            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, defaultDrawable);
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);

            binding.submitButton.setBackground(stateListDrawable);
        } else {
            // When disabled there is one drawable with no pressed variant, and the disabled text
            // color replaces the color applied just above.
            defaultDrawable.setColor(FEColor.resolve(element.content.button.disabledColor));
            CornerRadiusHelper.applyCornerRadius(rootLayout, cornerRadius, defaultDrawable);
            defaultDrawable.setStroke((int) UIHelper.dpToPx(3, rootLayout.getContext()), FEColor.resolve(element.content.button.disabledFrameColor));
            binding.submitButton.setBackground(defaultDrawable);

            binding.submitButton.setTextColor(FEColor.resolve(element.content.button.disabledTextColor));
        }
    }

}
