/*
 * Binds a multiline text input element to its layout and pushes every edit to the view model.
 * initView checks that each expected child view exists and builds the binding around the edit
 * field; updateElement must run after it, because it dereferences that binding. On the first
 * update without an error it styles the container and field, fills in the stored text and attaches
 * a text watcher. It then sets the inherited bound flag, so later updates only rerun the error
 * check and the debug label.
 */
package com.quavelia.frontengine.core.elements.fetextinputmultiline;

import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeTextinputMultilineLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FETextInputMultilineController extends FEElementController {
    /**
     * Assigned in initView; updateElement dereferences it, so initView has to run first.
     */
    public FeTextinputMultilineLayoutBinding binding;

    @Override
    public final void updateElement(FEElement element) {
        FETextInputMultiline feTextInputMultiline = (FETextInputMultiline) element;
        // When addErrorView returns true, the element shows only its error view and none of the
        // styling or listeners below are applied.
        if (!UIHelper.addErrorView(rootLayout, feTextInputMultiline.content.errorInfo)) {

            UIHelper.addDebugLabel(rootLayout, feTextInputMultiline);

            // Styling and the watcher are applied once per controller; without this guard each
            // update would add another TextWatcher, and each edit would be submitted once per
            // watcher.
            if (!bound) {
                contentLayout.setBackgroundColor(FEColor.resolve(feTextInputMultiline.content.backgroundColor));
                BorderHelper.applyBorder(feTextInputMultiline.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
                UIHelper.applyPadding(contentLayout, feTextInputMultiline.content.padding);

                // Input
                String value = viewModel.getText(feTextInputMultiline.content.submit.userAction.get("input"));
                // The stored text is looked up under the key in userAction "input" and set before
                // the watcher is attached, so restoring it does not trigger a submit.
                binding.multilineInput.setText(value);

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.multilineInput.getLayoutParams();
                // Field height comes from input.height in dp; the large font scale check further
                // down may replace it with 112dp.
                layoutParams.height = (int) UIHelper.dpToPx(feTextInputMultiline.content.input.height, rootLayout.getContext());

                // The 4dp corner radius is handed to CornerRadiusHelper together with rootLayout,
                // and a 1dp stroke in frameColor is added to the same drawable afterwards.
                float cornerRadius = UIHelper.dpToPx(4, rootLayout.getContext());
                GradientDrawable background = new GradientDrawable();
                background.setColor(FEColor.resolve(feTextInputMultiline.content.input.backgroundColor));
                CornerRadiusHelper.applyCornerRadius(rootLayout, cornerRadius, background);

                background.setStroke((int) UIHelper.dpToPx(1, rootLayout.getContext()), FEColor.resolve(feTextInputMultiline.content.input.frameColor));
                binding.multilineInput.setBackground(background);
                binding.multilineInput.setTextColor(FEColor.resolve(feTextInputMultiline.content.input.textInfo.color));
                // The hint uses the same color as the typed text.
                binding.multilineInput.setHintTextColor(FEColor.resolve(feTextInputMultiline.content.input.textInfo.color));

                // Size is given in dp, not sp, so the text does not grow with the user's font
                // scale setting.
                binding.multilineInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 1f * feTextInputMultiline.content.input.textInfo.size);
                binding.multilineInput.setTextAlignment(TextViewHelper.parseAlignment(feTextInputMultiline.content.input.textInfo.align));
                binding.multilineInput.setHint(feTextInputMultiline.content.input.textInfo.placeholder);
                binding.multilineInput.setTypeface(FontsHelper.getTypeface(feTextInputMultiline.content.input.textInfo.face, feTextInputMultiline.content.input.textInfo.weight));
                // Text starts at the top of the field, and the keyboard is given no editor action.
                binding.multilineInput.setGravity(Gravity.TOP);
                binding.multilineInput.setImeOptions(EditorInfo.IME_ACTION_NONE);

                // The element is stored as the field's tag; the watcher reads it back from the tag
                // on every change instead of capturing the local variable.
                binding.multilineInput.setTag(feTextInputMultiline);

                binding.multilineInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Each change writes the whole current text into the submit under the
                        // userAction key and sends it with the element's header URI, so there is
                        // one submitValue call per keystroke.
                        FETextInputMultiline feTextInputMultiline = (FETextInputMultiline) binding.multilineInput.getTag();
                        String key = feTextInputMultiline.content.submit.userAction.get("input");
                        feTextInputMultiline.content.submit.setParamValue(key, binding.multilineInput.getText().toString());
                        viewModel.submitValue(feTextInputMultiline.content.submit, feTextInputMultiline.header.URI);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                // With a large font scale the field is fixed at 112dp, overriding the height taken
                // from the JSON above.
                if (TextViewHelper.isLargeFontScale(contentLayout.getContext())) {
                    binding.multilineInput.getLayoutParams().height = (int) UIHelper.dpToPx(112, contentLayout.getContext());
                }

                bound = true;
            }
        }
    }

    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        bindViews(viewModel, view);

        // Every view of the layout must be present; the first missing one is reported
        int missingId = R.id.leftIcon;
        // missingId is set just before each lookup, so at the moment a lookup returns null it
        // still holds the ID of the view that was being searched for.
        ImageView badgeIconView = ViewBindings.findChildViewById(view, R.id.leftIcon);
        if (badgeIconView != null) {
            missingId = R.id.contentLayout;
            ConstraintLayout contentView = ViewBindings.findChildViewById(view, R.id.contentLayout);
            if (contentView != null) {
                missingId = R.id.inputEditText;
                EditText inputView = ViewBindings.findChildViewById(view, R.id.inputEditText);
                if (inputView != null) {
                    missingId = R.id.rightIcon;
                    ImageView leftIconView = ViewBindings.findChildViewById(view, R.id.rightIcon);
                    if (leftIconView != null) {
                        missingId = R.id.badgeIcon;
                        ImageView rightIconView = ViewBindings.findChildViewById(view, R.id.badgeIcon);
                        if (rightIconView != null) {
                            ConstraintLayout rootView = (ConstraintLayout) view;
                            missingId = R.id.topIcon;
                            ImageView topIconView = ViewBindings.findChildViewById(view, R.id.topIcon);
                            if (topIconView != null) {
                                // Only the edit field goes into the binding; the other lookups act
                                // purely as presence checks.
                                binding = new FeTextinputMultilineLayoutBinding(inputView);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the ID into its full resource
        // name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
