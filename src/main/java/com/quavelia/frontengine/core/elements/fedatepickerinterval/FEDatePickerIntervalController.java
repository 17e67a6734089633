/*
 * Binds and styles a two-field date interval element and submits the chosen range. initView
 * resolves the required child views into a binding. updateElement applies the element's colors,
 * borders, text styles and initial dates once per controller, and wires each click area to a
 * DatePickerLauncher. Picked dates flow back through DateSetHandler into leftDate, rightDate and
 * the text fields. The text watchers then call submitInterval, which sends both dates as one
 * comma-joined value under the key named by the submit action.
 */
package com.quavelia.frontengine.core.elements.fedatepickerinterval;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeDatePickerIntervalLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.DateHelper;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

/**
 * Holds the binding and the current interval. The launcher, the date handler and submitInterval
 * all read and write the date strings kept here.
 */
public class FEDatePickerIntervalController extends FEElementController {

    /**
     * Set by initView. updateElement and submitInterval dereference it, so initView must have run
     * first.
     */
    public FeDatePickerIntervalLayoutBinding binding;

    /**
     * Interval ends kept as unformatted strings. At first binding they are split from the view
     * model text; later the picker writes them in day-month-year form. submitInterval joins them
     * with a comma.
     */
    public String leftDate, rightDate;
    /**
     * Scratch values that DatePickerLauncher fills before opening a dialog and uses as its
     * starting day. Both ends share them.
     */
    public int year, month, dayOfMonth;

    @Override
    public final void initView(FEContentViewModel viewModel, View root) {
        // bindViews from the base class runs before this element's own views are resolved.
        bindViews(viewModel, root);
        // Look up every required child view; the id of the first missing one is reported
        int missingId = R.id.leftIcon;
        // Each lookup sets missingId before testing, so when the chain stops at a null view,
        // missingId names exactly that view. Icons, the content layout and the two extra images
        // are only checked for presence and are not kept in the binding.
        if ((ImageView) ViewBindings.findChildViewById(root, R.id.leftIcon) != null) {
            missingId = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.contentLayout) != null) {
                missingId = R.id.datePickerLeftTitle;
                TextView datePickerLeftTitle = (TextView) ViewBindings.findChildViewById(root, R.id.datePickerLeftTitle);
                if (datePickerLeftTitle != null) {
                    missingId = R.id.datePickerRightTitle;
                    TextView datePickerRightTitle = (TextView) ViewBindings.findChildViewById(root, R.id.datePickerRightTitle);
                    if (datePickerRightTitle != null) {
                        missingId = R.id.labelLeft;
                        TextView labelLeft = (TextView) ViewBindings.findChildViewById(root, R.id.labelLeft);
                        if (labelLeft != null) {
                            missingId = R.id.labelRight;
                            TextView labelRight = (TextView) ViewBindings.findChildViewById(root, R.id.labelRight);
                            if (labelRight != null) {
                                missingId = R.id.rightIcon;
                                if ((ImageView) ViewBindings.findChildViewById(root, R.id.rightIcon) != null) {
                                    missingId = R.id.feDatePickerIntervalImageView;
                                    if ((ImageView) ViewBindings.findChildViewById(root, R.id.feDatePickerIntervalImageView) != null) {
                                        missingId = R.id.datePickerLeftText;
                                        TextInputEditText datePickerLeftText = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.datePickerLeftText);
                                        if (datePickerLeftText != null) {
                                            missingId = R.id.datePickerLeftLayout;
                                            TextInputLayout datePickerLeftLayout = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.datePickerLeftLayout);
                                            if (datePickerLeftLayout != null) {
                                                missingId = R.id.datePickerLeftClickArea;
                                                View datePickerLeftClickArea = ViewBindings.findChildViewById(root, R.id.datePickerLeftClickArea);
                                                if (datePickerLeftClickArea != null) {
                                                    missingId = R.id.badgeIcon;
                                                    if ((ImageView) ViewBindings.findChildViewById(root, R.id.badgeIcon) != null) {
                                                        missingId = R.id.feDatePickerIntervalImageView2;
                                                        if ((ImageView) ViewBindings.findChildViewById(root, R.id.feDatePickerIntervalImageView2) != null) {
                                                            missingId = R.id.feDatePickerIntervalTextInputEditText;
                                                            // The right text field and its layout use the
                                                            // feDatePickerInterval ids rather than
                                                            // datePickerRight ones, so layout files must keep
                                                            // those ids.
                                                            TextInputEditText datePickerRightText = (TextInputEditText) ViewBindings.findChildViewById(root,
                                                                    R.id.feDatePickerIntervalTextInputEditText);
                                                            if (datePickerRightText != null) {
                                                                missingId = R.id.feDatePickerIntervalTextInputLayout;
                                                                TextInputLayout datePickerRightLayout = (TextInputLayout) ViewBindings.findChildViewById(root,
                                                                        R.id.feDatePickerIntervalTextInputLayout);
                                                                if (datePickerRightLayout != null) {
                                                                    missingId = R.id.datePickerRightClickArea;
                                                                    View datePickerRightClickArea = ViewBindings.findChildViewById(root, R.id.datePickerRightClickArea);
                                                                    if (datePickerRightClickArea != null) {
                                                                        // The cast requires the root view itself to be a
                                                                        // ConstraintLayout. Any other root type throws
                                                                        // ClassCastException here.
                                                                        ConstraintLayout constraintRoot = (ConstraintLayout) root;
                                                                        missingId = R.id.topIcon;
                                                                        if ((ImageView) ViewBindings.findChildViewById(root, R.id.topIcon)
                                                                                != null) {
                                                                            // The ten views are passed in this fixed order,
                                                                            // which must match the order of the binding
                                                                            // constructor's parameters.
                                                                            binding = new FeDatePickerIntervalLayoutBinding(datePickerLeftTitle,
                                                                                    datePickerRightTitle, labelLeft, labelRight,
                                                                                    datePickerLeftText, datePickerLeftLayout,
                                                                                    datePickerLeftClickArea, datePickerRightText,
                                                                                    datePickerRightLayout, datePickerRightClickArea);
                                                                            // This is the only normal return. Every other path
                                                                            // falls through to the throw below.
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
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing view for the
        // message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        // The element must be an FEDatePickerInterval, or this cast throws ClassCastException.
        FEDatePickerInterval block = (FEDatePickerInterval) element;
        // When the error info produces an error view, nothing else is drawn or wired for this
        // update.
        if (UIHelper.addErrorView(rootLayout, block.content.errorInfo)) return;
        UIHelper.addDebugLabel(rootLayout, block);

        // bound comes from the base class and is set only at the end of this block. Styling,
        // listeners and text watchers are therefore applied once, and later updates with new
        // content change nothing here.
        if (!bound) {
            contentLayout.setBackgroundColor(FEColor.resolve(block.content.backgroundColor));
            BorderHelper.applyBorder(block.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
            UIHelper.applyPadding(contentLayout, block.content.padding);

            TextViewHelper.applyTextInfo(binding.labelLeft, block.content.labelLeft.textInfo, false);
            TextViewHelper.applyTextInfo(binding.labelRight, block.content.labelRight.textInfo, false);

            // The submit action's datePickerInterval entry is a key. The text returned for it must
            // hold both ends separated by a comma. Without a comma, datesTab has one element and
            // reading datesTab[1] below throws.
            String dates = viewModel.getText(block.content.submit.userAction.get("datePickerInterval"));
            // split takes a regex, but a comma has no special meaning in one. "a,b" gives two
            // parts and "a,b,c" gives three, of which only the first two are used.
            String datesTab[] = dates.split(",");

            TextViewHelper.applyTextInfo(binding.datePickerLeftTitle, block.content.datePickerLeft.textInfo, false);
            leftDate = datesTab[0];
            // The raw string is kept in leftDate, while the field shows it reformatted by
            // DateHelper.
            String left = DateHelper.formatDate(DateHelper.parseDate(leftDate));
            binding.datePickerLeftText.setText(left);
            if (!TextUtils.isEmpty(block.content.datePickerLeft.textInfo.placeholder))
                binding.datePickerLeftTitle.setHint(block.content.datePickerLeft.textInfo.placeholder);

            // Radius converted from dp to pixels for the outlined box corners.
            float cornerRadius = UIHelper.dpToPx(block.content.datePickerLeft.borderRadius, rootLayout.getContext());
            // Define the colors for different states
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_active},  // State: Active
                    new int[]{android.R.attr.state_focused}, // State: Focused
                    new int[]{-android.R.attr.state_focused},// State: Not Focused
                    new int[]{android.R.attr.state_hovered}, // State: Hovered
                    new int[]{-android.R.attr.state_hovered},// State: Not Hovered
                    new int[]{android.R.attr.state_enabled}, // State: Enabled
                    new int[]{-android.R.attr.state_enabled} // State: Disabled
            };

            // Define corresponding colors for each state
            int[] colors = new int[]{
                    FEColor.resolve(block.content.datePickerLeft.borderColor), // Color when active
                    FEColor.resolve(block.content.datePickerLeft.borderColor), // Color when focused
                    FEColor.resolve(block.content.datePickerLeft.borderColor), // Color when not focused
                    FEColor.resolve(block.content.datePickerLeft.borderColor), // Color when hovered
                    FEColor.resolve(block.content.datePickerLeft.borderColor), // Color when not hovered
                    FEColor.resolve(block.content.datePickerLeft.borderColor), // Color when enabled
                    FEColor.resolve(block.content.datePickerLeft.borderColor) // Color when disabled
            };

            // Create the ColorStateList
            ColorStateList colorStateList = new ColorStateList(states, colors);

            // Every state maps to the same resolved border color, so the outline stays one color
            // whether focused, hovered or disabled. ColorStateList picks the first matching state
            // set, but with one shared color the order has no effect.
            binding.datePickerLeftLayout.setBoxStrokeColorStateList(colorStateList);
            binding.datePickerLeftLayout.setBoxCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
            // The int cast truncates the pixel width, so 1.5 px becomes 1 px.
            binding.datePickerLeftLayout.setBoxStrokeWidth((int) UIHelper.dpToPx(block.content.datePickerLeft.borderSize, rootLayout.getContext()));
            // Set the box background mode (e.g., BOX_BACKGROUND_FILLED, BOX_BACKGROUND_OUTLINE)
            binding.datePickerLeftLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);
            // The box fill follows the app's dark mode flag and is fixed to one of two literal
            // colors.
            if (FEColor.isDarkMode())
                binding.datePickerLeftLayout.setBoxBackgroundColor(Color.parseColor("#00182c"));
            else
                binding.datePickerLeftLayout.setBoxBackgroundColor(Color.parseColor("#f5f5f5"));

            // A separate white, bordered background is built for the title view. Its corners take
            // the raw borderRadius through CornerRadiusHelper, while the box above uses the
            // dp-converted value.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.WHITE);
            float radius = block.content.datePickerLeft.borderRadius;
            CornerRadiusHelper.applyCornerRadius(rootLayout, radius, gradientDrawable);
            gradientDrawable.setStroke((int) UIHelper.dpToPx(block.content.datePickerLeft.borderSize, rootLayout.getContext()), FEColor.resolve(block.content.datePickerLeft.borderColor));

            binding.datePickerLeftTitle.setBackground(gradientDrawable);

            binding.datePickerLeftText.setTextColor(FEColor.resolve(block.content.datePickerLeft.textInfo.color));
            // Multiplying by 1.0f only turns the size into a float. The unit is dp, so this text
            // does not follow the user's font scale setting.
            binding.datePickerLeftText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, block.content.datePickerLeft.textInfo.size * 1.0f);
            binding.datePickerLeftText.setTextAlignment(TextViewHelper.parseAlignment(block.content.datePickerLeft.textInfo.align));
            binding.datePickerLeftText.setHint(block.content.datePickerLeft.textInfo.placeholder);
            binding.datePickerLeftText.setTypeface(FontsHelper.getTypeface(block.content.datePickerLeft.textInfo.face, block.content.datePickerLeft.textInfo.weight));

            // At a large font scale, the field height is set to 56 dp in pixels by editing its
            // existing layout params.
            if (TextViewHelper.isLargeFontScale(contentLayout.getContext())) {
                ViewGroup.LayoutParams params = binding.datePickerLeftText.getLayoutParams();
                params.height = (int) UIHelper.dpToPx(56, contentLayout.getContext()); // Set the desired height in pixels
            }

            // Tints the field's own background drawable gray. SRC_ATOP keeps the drawable's shape
            // and replaces its color.
            binding.datePickerLeftText.getBackground().setColorFilter(Color.parseColor("#a4a4a4"), PorterDuff.Mode.SRC_ATOP);

            // The launcher reads and writes this controller's fields, so each click opens a dialog
            // seeded from the current leftDate.
            binding.datePickerLeftClickArea.setOnClickListener(new DatePickerLauncher(this, block, DatePickerLauncher.LEFT_PICKER));

            TextViewHelper.applyTextInfo(binding.datePickerRightTitle, block.content.datePickerRight.textInfo, false);
            // The right end repeats these steps, using datesTab[1] and the datePickerRight
            // settings. The states array is reused with a new color list.
            rightDate = datesTab[1];
            String right = DateHelper.formatDate(DateHelper.parseDate(rightDate));
            binding.datePickerRightText.setText(right);
            if (!TextUtils.isEmpty(block.content.datePickerRight.textInfo.placeholder))
                binding.datePickerRightTitle.setHint(block.content.datePickerRight.textInfo.placeholder);

            float cornerRadiusRight = UIHelper.dpToPx(block.content.datePickerRight.borderRadius, rootLayout.getContext());
            ColorStateList colorStateListRight = new ColorStateList(states, new int[]{
                    FEColor.resolve(block.content.datePickerRight.borderColor), // Color when active
                    FEColor.resolve(block.content.datePickerRight.borderColor), // Color when focused
                    FEColor.resolve(block.content.datePickerRight.borderColor), // Color when not focused
                    FEColor.resolve(block.content.datePickerRight.borderColor), // Color when hovered
                    FEColor.resolve(block.content.datePickerRight.borderColor), // Color when not hovered
                    FEColor.resolve(block.content.datePickerRight.borderColor), // Color when enabled
                    FEColor.resolve(block.content.datePickerRight.borderColor) // Color when disabled
            });

            binding.datePickerRightLayout.setBoxStrokeColorStateList(colorStateListRight);
            binding.datePickerRightLayout.setBoxCornerRadii(cornerRadiusRight, cornerRadiusRight, cornerRadiusRight, cornerRadiusRight);
            binding.datePickerRightLayout.setBoxStrokeWidth((int) UIHelper.dpToPx(block.content.datePickerRight.borderSize, rootLayout.getContext()));
            // Set the box background mode (e.g., BOX_BACKGROUND_FILLED, BOX_BACKGROUND_OUTLINE)
            binding.datePickerRightLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);
            if (FEColor.isDarkMode())
                binding.datePickerRightLayout.setBoxBackgroundColor(Color.parseColor("#00182c"));
            else
                binding.datePickerRightLayout.setBoxBackgroundColor(Color.parseColor("#f5f5f5"));

            GradientDrawable gradientDrawableRight = new GradientDrawable();
            gradientDrawableRight.setColor(Color.WHITE);
            float radiusRight = block.content.datePickerRight.borderRadius;
            CornerRadiusHelper.applyCornerRadius(rootLayout, radiusRight, gradientDrawableRight);
            gradientDrawableRight.setStroke((int) UIHelper.dpToPx(block.content.datePickerRight.borderSize, rootLayout.getContext()), FEColor.resolve(block.content.datePickerRight.borderColor));

            binding.datePickerRightTitle.setBackground(gradientDrawableRight);

            binding.datePickerRightText.setTextColor(FEColor.resolve(block.content.datePickerRight.textInfo.color));
            binding.datePickerRightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, block.content.datePickerRight.textInfo.size * 1.0f);
            binding.datePickerRightText.setTextAlignment(TextViewHelper.parseAlignment(block.content.datePickerRight.textInfo.align));
            binding.datePickerRightText.setHint(block.content.datePickerRight.textInfo.placeholder);
            binding.datePickerRightText.setTypeface(FontsHelper.getTypeface(block.content.datePickerRight.textInfo.face, block.content.datePickerRight.textInfo.weight));

            // Same 56 dp height rule as the left field.
            if (TextViewHelper.isLargeFontScale(contentLayout.getContext())) {
                ViewGroup.LayoutParams params = binding.datePickerRightText.getLayoutParams();
                params.height = (int) UIHelper.dpToPx(56, contentLayout.getContext()); // Set the desired height in pixels
            }

            binding.datePickerRightText.getBackground().setColorFilter(Color.parseColor("#a4a4a4"), PorterDuff.Mode.SRC_ATOP);

            // The right click area gets its own launcher with RIGHT_PICKER, so its dialog starts
            // from rightDate.
            binding.datePickerRightClickArea.setOnClickListener(new DatePickerLauncher(this, block, DatePickerLauncher.RIGHT_PICKER));
            // submitInterval is static and reads the element back from this tag, so the tag must
            // be set before any text change can submit.
            binding.datePickerLeftText.setTag(R.id.fe_block, block);

            // The watchers are added after both fields got their initial text, so filling the
            // fields here does not submit. Every later change does, including each one
            // DateSetHandler makes.
            binding.datePickerLeftText.addTextChangedListener(new LeftTextWatcher(this));

            binding.datePickerRightText.addTextChangedListener(new RightTextWatcher(this));

            // Set only after every listener is attached, which keeps a repeated call from adding a
            // second pair of watchers.
            bound = true;
        }
    }

    /**
     * Submits the pair as "leftDate,rightDate", the same comma form updateElement splits. The
     * parameter name comes from the submit action's datePickerInterval entry, and the action and
     * the element's URI are then handed to the view model.
     */
    public static void submitInterval(FEDatePickerIntervalController controller) {
        // The tag set in updateElement supplies the element. If that tag was never set, getTag
        // returns null and the next line throws.
        FEDatePickerInterval block = (FEDatePickerInterval) controller.binding.datePickerLeftText.getTag(R.id.fe_block);
        String key = block.content.submit.userAction.get("datePickerInterval");
        // If either end is null, string concatenation writes the word null into the value.
        String value = controller.leftDate + "," + controller.rightDate;
        block.content.submit.setParamValue(key, value);
        // setParamValue changes the submit action in place before it is passed on, so the stored
        // parameter keeps the latest interval.
        controller.viewModel.submitValue(block.content.submit, block.header.URI);
    }

    /**
     * Submits on every text change of the left field. A single pick can therefore submit twice
     * when the same-month rule also moves the other field.
     */
    static class LeftTextWatcher implements TextWatcher {
        public final FEDatePickerIntervalController controller;

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // onTextChanged runs before the edit is finished. submitInterval reads leftDate and
            // rightDate rather than the field text, and DateSetHandler sets those beforehand.
            FEDatePickerIntervalController.submitInterval(this.controller);
        }

        @Override
        public final void afterTextChanged(Editable editable) {

        }

        public LeftTextWatcher(FEDatePickerIntervalController feDatePickerIntervalController) {
            this.controller = feDatePickerIntervalController;
        }
    }

    /**
     * Behaves like LeftTextWatcher, but is attached to the right field.
     */
    static class RightTextWatcher implements TextWatcher {

        public final FEDatePickerIntervalController controller;

        @Override
        public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

        }

        @Override
        public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
            FEDatePickerIntervalController.submitInterval(this.controller);
        }

        @Override
        public final void afterTextChanged(Editable paramEditable) {

        }

        public RightTextWatcher(FEDatePickerIntervalController feDatePickerIntervalController) {
            this.controller = feDatePickerIntervalController;
        }
    }
}
