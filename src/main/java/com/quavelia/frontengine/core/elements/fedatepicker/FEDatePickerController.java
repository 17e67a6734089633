/*
 * Binds a date picker element to its inflated layout and styles it from the element's content.
 * initView must run first: it passes the view model and root to bindViews, checks that every
 * required child is present and builds the binding. updateElement then shows any error, and on its
 * first full run applies background, border, padding, text styles and the stored date, and
 * attaches the click listener. The click and date-set listeners keep this controller and use its
 * binding, view model and selected-date fields.
 */
package com.quavelia.frontengine.core.elements.fedatepicker;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeDatePickerLayoutBinding;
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

import java.util.Date;

public class FEDatePickerController extends FEElementController {
    /**
     * Set in initView; null until then, so updateElement needs initView to have run.
     */
    public FeDatePickerLayoutBinding binding;
    /**
     * Written by DatePickerClickListener with today's date just before the dialog opens, and
     * passed to the dialog as its start date.
     */
    public int selectedYear, selectedMonth, selectedDay;

    @Override
    public final void updateElement(FEElement element) {
        final FEDatePicker picker = (FEDatePicker) element;
        // An error ends the call here on every update, before the debug label and before any
        // styling.
        if (UIHelper.addErrorView(rootLayout, picker.content.errorInfo))
            return;

        UIHelper.addDebugLabel(rootLayout, picker);
        // bound makes the styling and listener setup run once, so later updates only redo the
        // error check and the debug label.
        if (!bound) {
            contentLayout.setBackgroundColor(FEColor.resolve(picker.content.backgroundColor));
            BorderHelper.applyBorder(picker.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

            UIHelper.applyPadding(contentLayout, picker.content.padding);
            TextViewHelper.applyTextInfo(binding.labelTextView, picker.content.label.textInfo, false);
            TextViewHelper.applyTextInfo(binding.datePickerTextView, picker.content.datePicker.textInfo, false);
            // The value saved under the submit's "datePicker" parameter is parsed and reformatted
            // by DateHelper, so a date picked earlier reappears after the view is rebuilt.
            final Date pickerSubmitDate = DateHelper.parseDate(viewModel.getText(picker.content.submit.userAction.get("datePicker")));
            binding.dateEditText.setText(DateHelper.formatDate(pickerSubmitDate));
            if (!TextUtils.isEmpty(picker.content.datePicker.textInfo.placeholder)) {
                binding.datePickerTextView.setHint(picker.content.datePicker.textInfo.placeholder);
            }

            // borderRadius is in dp; the pixel value is reused below for all four outline corners.
            float borderRadiusInPx = UIHelper.dpToPx(picker.content.datePicker.borderRadius, rootLayout.getContext());
            // Every state maps to the same resolved borderColor, so the outline keeps one color
            // whether the field is focused, hovered or disabled.
            ColorStateList states = new ColorStateList(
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
                            FEColor.resolve(picker.content.datePicker.borderColor),
                            FEColor.resolve(picker.content.datePicker.borderColor),
                            FEColor.resolve(picker.content.datePicker.borderColor),
                            FEColor.resolve(picker.content.datePicker.borderColor),
                            FEColor.resolve(picker.content.datePicker.borderColor),
                            FEColor.resolve(picker.content.datePicker.borderColor),
                            FEColor.resolve(picker.content.datePicker.borderColor)
                    }
            );

            // The stroke color list, corner radii, stroke width and outline mode together give the
            // TextInputLayout box its look.
            binding.dateInputLayout.setBoxStrokeColorStateList(states);
            binding.dateInputLayout.setBoxCornerRadii(borderRadiusInPx, borderRadiusInPx, borderRadiusInPx, borderRadiusInPx);

            binding.dateInputLayout.setBoxStrokeWidth((int) UIHelper.dpToPx(picker.content.datePicker.borderSize, rootLayout.getContext()));
            binding.dateInputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);
            // The box fill depends only on FEColor.isDarkMode and is not taken from the element's
            // content.
            if (FEColor.isDarkMode()) {
                binding.dateInputLayout.setBoxBackgroundColor(Color.parseColor("#00182c"));
            } else {
                binding.dateInputLayout.setBoxBackgroundColor(Color.parseColor("#f5f5f5"));
            }
            binding.dateEditText.setTextColor(FEColor.resolve(picker.content.datePicker.textInfo.color));
            // Size is taken as dip, so a textInfo.size of 14 gives 14dip text; the multiplication
            // by 1f turns the int into a float.
            binding.dateEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 1f * picker.content.datePicker.textInfo.size);
            binding.dateEditText.setTextAlignment(TextViewHelper.parseAlignment(picker.content.datePicker.textInfo.align));
            binding.dateEditText.setHint(picker.content.datePicker.textInfo.placeholder);
            binding.dateEditText.setTypeface(FontsHelper.getTypeface(picker.content.datePicker.textInfo.face, picker.content.datePicker.textInfo.weight));

            // SRC_ATOP paints the fixed color only where the background drawable is already
            // opaque, so its shape is kept.
            binding.dateEditText.getBackground().setColorFilter(Color.parseColor("#a4a4a4"), PorterDuff.Mode.SRC_ATOP);
            // With a large font scale the edit text's height is fixed at 56 dp, converted through
            // UIHelper.dpToPx.
            if (TextViewHelper.isLargeFontScale(contentLayout.getContext())) {
                binding.dateEditText.getLayoutParams().height = (int) UIHelper.dpToPx(56, contentLayout.getContext());
            }

            // White rounded background with the picker's border
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.WHITE);

            // CornerRadiusHelper receives the raw dp radius along with rootLayout.
            CornerRadiusHelper.applyCornerRadius(rootLayout, picker.content.datePicker.borderRadius, shape);
            shape.setStroke((int) UIHelper.dpToPx(picker.content.datePicker.borderSize, rootLayout.getContext()), FEColor.resolve(picker.content.datePicker.borderColor));
            binding.datePickerTextView.setBackground(shape);
            // The overlay receives the taps, so the edit text is not where the date gets typed;
            // the listener holds this controller so that the dialog's result reaches binding and
            // viewModel.
            binding.clickOverlay.setOnClickListener(new DatePickerClickListener(this, picker));
            bound = true;
        }
    }

    @Override
    public final void initView(FEContentViewModel viewModel, View root) {
        // bindViews gets the view model and root before any child lookup takes place.
        bindViews(viewModel, root);
        // Looks up the required child views; a missing one ends in an exception naming its id
        int id;
        // id is assigned before each lookup so a break leaves it naming the view that failed; the
        // code after the block runs only on that path, as a full pass returns at the end.
        missingView:
        {
            id = R.id.leftIcon;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.datePickerTextView;
            TextView datePickerTextView = ViewBindings.findChildViewById(root, id);
            if (datePickerTextView == null) break missingView;
            id = R.id.iconImage;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.inputEditText;
            TextInputEditText dateEditText = ViewBindings.findChildViewById(root, id);
            if (dateEditText == null) break missingView;
            id = R.id.labelTextView;
            TextView labelTextView = ViewBindings.findChildViewById(root, id);
            if (labelTextView == null) break missingView;
            id = R.id.rightIcon;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.badgeIcon;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) break missingView;
            ConstraintLayout layout = (ConstraintLayout) root;
            id = R.id.inputLayout;
            TextInputLayout dateInputLayout = ViewBindings.findChildViewById(root, id);
            if (dateInputLayout == null) break missingView;
            id = R.id.topIcon;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.clickArea;
            View clickOverlay = ViewBindings.findChildViewById(root, id);
            if (clickOverlay == null) break missingView;
            // Only five views are kept; the icon and content views are checked for presence alone.
            // The layout ids differ from the field names: inputEditText becomes dateEditText,
            // inputLayout becomes dateInputLayout and clickArea becomes clickOverlay.
            binding = new FeDatePickerLayoutBinding(datePickerTextView, dateEditText, labelTextView, dateInputLayout, clickOverlay);
            return;
        }
        // getResourceName gives the full package:type/entry name for the exception message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
