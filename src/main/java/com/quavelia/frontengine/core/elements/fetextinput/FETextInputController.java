/*
 * Binds a FETextInput to its inflated layout and sends what the user types to the view model.
 * initView must run first: after bindViews it confirms each required child view exists, then
 * builds the binding from the edit text, helper text and input layout, and throws if any is
 * missing. On its first successful pass, updateElement styles the label, box and field, restores
 * the stored text and adds a TextWatcher that submits every edit. With smsRead set, it also starts
 * the shared SMS listener. Later calls repeat only the error check and the debug label.
 */
package com.quavelia.frontengine.core.elements.fetextinput;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeTextinputLayoutBinding;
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

public class FETextInputController extends FEElementController {

    /**
     * Set by initView and read by updateElement and by the text watcher.
     */
    public FeTextinputLayoutBinding binding;
    @Override
    public final void updateElement(FEElement el) {
        // The error check runs on every call, before the bound check; when it reports an error,
        // nothing below runs.
        boolean isError = UIHelper.addErrorView(rootLayout, ((FETextInput)el).content.errorInfo);
        if (isError) {
            return;
        }

        FETextInput element = (FETextInput)el;
        
        UIHelper.addDebugLabel(rootLayout, element);

        // Styling, the text watcher and the SMS listener are set up once per controller, guarded
        // by bound.
        if (!bound) {
            contentLayout.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));
            BorderHelper.applyBorder(element.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
            UIHelper.applyPadding(contentLayout, element.content.padding);

            // The label's textInfo styles the helper text with HTML turned off.
            TextViewHelper.applyTextInfo(binding.helperText, element.content.label.textInfo, false);
            // This hint is replaced at the end of styling by the input placeholder.
            binding.inputEditText.setHint(element.content.label.textInfo.text);
            // Reads the stored text for the key held under "input" in userAction, the same key the
            // watcher uses. It is set before the watcher is added, so restoring it sends no
            // submission.
            String value = viewModel.getText(element.content.submit.userAction.get("input"));
            binding.inputEditText.setText(value);
            // The box gets a 4 dp corner radius, converted to pixels.
            float radiusPx = UIHelper.dpToPx(4, rootLayout.getContext());
            int disabledColor = Color.parseColor("#cccccc");
            // Every state row maps to the same colour, so the stroke looks the same when focused,
            // hovered, enabled or disabled. Row order therefore does not matter.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_active},
                    new int[]{android.R.attr.state_focused},
                    new int[]{-android.R.attr.state_focused},
                    new int[]{android.R.attr.state_hovered},
                    new int[]{-android.R.attr.state_hovered},
                    new int[]{android.R.attr.state_enabled},
                    new int[]{-android.R.attr.state_enabled}
            };
            int[] colors = new int[] {
                    disabledColor, disabledColor, disabledColor, disabledColor, disabledColor, disabledColor, disabledColor
            };
            ColorStateList myList = new ColorStateList(states, colors);
            binding.inputLayout.setBoxStrokeColorStateList(myList);
            // All four corners get the same radius.
            binding.inputLayout.setBoxCornerRadii(radiusPx, radiusPx, radiusPx, radiusPx);
            binding.inputLayout.setBoxStrokeWidth((int) UIHelper.dpToPx(1, rootLayout.getContext()));
            binding.inputLayout.setBoxBackgroundColor(FEColor.resolve(element.content.input.backgroundColor));
            binding.inputEditText.setTextColor(FEColor.resolve(element.content.input.textInfo.color));
            binding.inputEditText.setHintTextColor(FEColor.resolve(element.content.input.textInfo.color));
            // The size is in dp, not sp, so the system font scale does not enlarge the typed text.
            binding.inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 1f * element.content.input.textInfo.size);
            binding.inputEditText.setTextAlignment(TextViewHelper.parseAlignment(element.content.input.textInfo.align));
            // The placeholder overrides the label text set as hint above.
            binding.inputEditText.setHint(element.content.input.textInfo.placeholder);

            binding.inputEditText.setTypeface(FontsHelper.getTypeface(element.content.input.textInfo.face, element.content.input.textInfo.weight));
            TextViewHelper.applyInputType(binding.inputEditText, element.content.input.textInfo.keyboardType);
            binding.inputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // The watcher reads the element back from this tag on each change.
            binding.inputEditText.setTag(element);

            // Added only inside the bound guard; adding a second watcher would submit each edit
            // twice.
            binding.inputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Each change gets the key from userAction "input", stores the whole current
                    // text under it, and submits with the element's header URI. Every keystroke
                    // sends a submission.
                    FETextInput textInput = (FETextInput) binding.inputEditText.getTag();

                    String key = textInput.content.submit.userAction.get("input");
                    textInput.content.submit.setParamValue(key, binding.inputEditText.getText().toString());
                    viewModel.submitValue(textInput.content.submit, textInput.header.URI);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // smsRead starts the shared listener on FrontEngine.instance and makes a
            // ViewUpdateStatement for this controller its listener, replacing any earlier one.
            if (element.content.input.smsRead) {
                FrontEngine.instance.smsAuth.startListening();
                FrontEngine.instance.smsAuth.listener = new ViewUpdateStatement(3, this);
            }

            // Under a large font scale, the edit text gets a fixed height of 56 dp, converted to
            // pixels.
            boolean isLarge = TextViewHelper.isLargeFontScale(contentLayout.getContext());
            if (isLarge) {
                binding.inputEditText.getLayoutParams().height = (int) UIHelper.dpToPx(56f, contentLayout.getContext());
            }

            // Set last, so if a step above throws, the next call retries all styling.
            bound = true;
        }
    }

    /**
     * bindViews runs first; each required id is then checked in order, with i holding the current
     * id for the error message.
     */
    @Override
    public final void initView(FEContentViewModel viewModel, View contentView) {
        bindViews(viewModel, contentView);

        View rootView = contentView;
        int i = R.id.contentBackgroundImage;
        // A break jumps to the throw that names the id in i; success returns from inside the
        // block.
        missingId:
        {
            View vContentBackgroundImage = ViewBindings.findChildViewById(rootView, i);
            if (vContentBackgroundImage == null) {
                break missingId;
            }
            i = R.id.guidelineFrontEngine;
            View vGuidelineFrontEngine = ViewBindings.findChildViewById(rootView, i);
            if (vGuidelineFrontEngine == null) {
                break missingId;
            }
            i = R.id.inputEditText;
            View vInputEditText = ViewBindings.findChildViewById(rootView, i);
            if (vInputEditText == null) {
                break missingId;
            }
            TextInputEditText inputEditText = (TextInputEditText) vInputEditText;
            // The helper text is found under the id textView.
            i = R.id.textView;
            View vHelperText = ViewBindings.findChildViewById(rootView, i);
            if (vHelperText == null) {
                break missingId;
            }
            TextView helperText = (TextView) vHelperText;
            i = R.id.leftIcon;
            View vLeftIcon = ViewBindings.findChildViewById(rootView, i);
            if (vLeftIcon == null) {
                break missingId;
            }
            i = R.id.topIconBadge;
            View vTopIconBadge = ViewBindings.findChildViewById(rootView, i);
            if (vTopIconBadge == null) {
                break missingId;
            }
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            i = R.id.inputLayout;
            View vInputLayout = ViewBindings.findChildViewById(rootView, i);
            if (vInputLayout == null) {
                break missingId;
            }
            TextInputLayout inputLayout = (TextInputLayout) vInputLayout;
            i = R.id.topIconBadgeImage;
            View vTopIconBadgeImage = ViewBindings.findChildViewById(rootView, i);
            if (vTopIconBadgeImage == null) {
                break missingId;
            }
            // The binding holds only the edit text, helper text and input layout.
            this.binding = new FeTextinputLayoutBinding(
                    inputEditText,
                    helperText,
                    inputLayout
            );
            return;
        }
        // The message gives the full resource name of the first id that was not found.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
