/*
 * Binds a list picker element to its layout: an auto-complete text field whose dropdown offers the
 * element's option values. initView verifies each required view and builds the binding.
 * updateElement runs after it and shows an error view when one applies. Otherwise it styles the
 * container and field once, preselects the value whose key matches the stored text, and installs
 * the adapter, item-click listener and focus listener. The element is stored as a tag on the
 * field, so the click listener can later map the chosen value back to its key and submit it.
 */
package com.quavelia.frontengine.core.elements.felistpicker;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeListPickerLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

import java.util.ArrayList;

public class FEListPickerController extends FEElementController {

   public FeListPickerLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel mViewModel, View rootView) {
        bindViews(mViewModel,rootView);

        // Every view of the layout must be present, else report the first missing one
        int missingId = R.id.leftIcon;
        // The ID is advanced before each lookup, so a failed lookup reports that view. For
        // example, without badgeIcon the message names badgeIcon, after leftIcon, contentLayout
        // and rightIcon were found.
        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.leftIcon) != null) {
            missingId = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout) != null) {
                missingId = R.id.rightIcon;
                if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.rightIcon) != null) {
                    missingId = R.id.badgeIcon;
                    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.badgeIcon) != null) {
                        ConstraintLayout root = (ConstraintLayout) rootView;
                        missingId = R.id.inputLayout;
                        AutoCompleteTextView pickerInput = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.inputLayout);
                        if (pickerInput != null) {
                            missingId = R.id.topIcon;
                            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.topIcon) != null) {
                                binding = new FeListPickerLayoutBinding(pickerInput);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {

        final FEListPicker feListPicker = (FEListPicker) element;

        ViewGroup viewRoot = rootLayout;

        // An error view, when shown, stops the update before the debug label and any styling.
        if(UIHelper.addErrorView((ConstraintLayout) viewRoot,feListPicker.content.errorInfo)){
            return;
        }

        UIHelper.addDebugLabel(rootLayout,feListPicker);

        // Everything below runs once per controller, so a second update does not rebuild the
        // adapter or the listeners.
        if(bound){
            return;
        }

        contentLayout.setBackgroundColor(FEColor.resolve(feListPicker.content.backgroundColor));
        BorderHelper.applyBorder(feListPicker.content.border,rightIcon,topIcon,badgeIcon,leftIcon);
        UIHelper.applyPadding(contentLayout,feListPicker.content.padding);

        // Get default selected value if published
        String selectedValue = "";

        // The submit action's "listPicker" entry names the stored parameter; its current text, if
        // any, is the key of the option to preselect.
        String listIndex = viewModel.getText(feListPicker.content.submit.userAction.get("listPicker"));

        if(!TextUtils.isEmpty(listIndex)){

            // Keys match ignoring case, and the first match wins. For example, stored text "b"
            // with options {key "A", value "Apple"} and {key "B", value "Banana"} shows "Banana".
            // With no match or no stored text, the field starts empty.
            for(ListData item : feListPicker.content.list){
                if(item.key.equalsIgnoreCase(listIndex)) {
                        selectedValue = item.value;
                        break;
                    }
                }
        }

        float rCornerRadius = UIHelper.dpToPx(4.0f,rootLayout.getContext());

        int acColor = Color.parseColor("#cccccc");

        // Create Color States for form items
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
                        acColor,
                        acColor,
                        acColor,
                        acColor,
                        acColor,
                        acColor,
                        acColor
                }
        );


        // Extract List Items
        ArrayList listItems = new ArrayList<>();
        // Only values reach the adapter. Keys stay in the element's list and are looked up again
        // by value when an item is picked.
        for(ListData item : feListPicker.content.list){
            listItems.add(item.value);
        }

        FEListPickerAdapter adapter = new FEListPickerAdapter(rootLayout.getContext(),listItems);
        // Must be set before the adapter draws any row, because getView reads textInfo without a
        // null check.
        adapter.textInfo = feListPicker.content.input.textInfo;
        adapter.backgroundColor = feListPicker.content.backgroundColor;

        binding.pickerInput.setAdapter(adapter);

        binding.pickerInput.setText(selectedValue);

        // Apply styles
        binding.pickerInput.setTextColor(FEColor.resolve(feListPicker.content.input.textInfo.color));
        // The hint uses the same color as the entered text.
        binding.pickerInput.setHintTextColor(FEColor.resolve(feListPicker.content.input.textInfo.color));
        binding.pickerInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 1.0f * feListPicker.content.input.textInfo.size);
        binding.pickerInput.setTextAlignment(TextViewHelper.parseAlignment(feListPicker.content.input.textInfo.align));
        binding.pickerInput.setHint(feListPicker.content.input.textInfo.placeholder);
        binding.pickerInput.setTypeface(FontsHelper.getTypeface(feListPicker.content.input.textInfo.face,feListPicker.content.input.textInfo.weight));

        // Setup selection listener
        binding.pickerInput.setOnItemClickListener(new FEListPickerItemClickListener(this));

        // Prepare background for selection view
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The field background reuses the content background color, which the adapter also
        // received for its rows, so the field and its dropdown match.
        gradientDrawable.setColor(FEColor.resolve(feListPicker.content.backgroundColor));
        CornerRadiusHelper.applyCornerRadius(rootLayout,feListPicker.content.input.borderRadius,gradientDrawable);


        // The stroke width is borderSize in dp converted to pixels; the (int) cast drops any
        // fraction.
        gradientDrawable.setStroke(
                (int)UIHelper.dpToPx(feListPicker.content.input.borderSize,rootLayout.getContext()),
                FEColor.resolve(feListPicker.content.input.borderColor));

        binding.pickerInput.setBackground(gradientDrawable);

        // Setup Drawables
        Drawable rDrawable = rootLayout.getContext().getDrawable(R.drawable.ic_fe_round_expand_more);

        int iconSize = (int) UIHelper.dpToPx(26.0f,rootLayout.getContext());

        // setCompoundDrawables draws a drawable at the bounds already set on it, so the icon needs
        // explicit bounds: a square of iconSize pixels.
        rDrawable.setBounds(0,0,iconSize,iconSize);

        // The first argument is the left slot, so the expand icon sits before the text.
        binding.pickerInput.setCompoundDrawables(rDrawable,null,null,null);

        binding.pickerInput.setCompoundDrawablePadding((int)UIHelper.dpToPx(4.0f,rootLayout.getContext()));

        // Data Store
        binding.pickerInput.setTag(R.id.fe_element_internal_model_id,feListPicker);

        // Focus Listener
        binding.pickerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Opens the dropdown as soon as the field gains focus, without waiting for typed
                // text.
                if(hasFocus){
                    binding.pickerInput.showDropDown();
                }
            }
        });

        bound = true;
    }
}
