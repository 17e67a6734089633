/*
 * Exposes a time dropdown, a divider and the picker's TextInputLayout, and finds the root
 * ConstraintLayout two levels above the divider.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class FeTimePickerLayoutBinding implements ViewBinding {

    @NonNull
    public final View pickerDivider;

    @NonNull
    public final TextInputLayout pickerLayout;

    @NonNull
    public final AutoCompleteTextView timeDropdown;

    /**
     * The parameters run dropdown, divider, layout, which differs from the order the fields are
     * declared in. The View slot accepts any view, including the other two.
     */
    public FeTimePickerLayoutBinding(@NonNull AutoCompleteTextView autoCompleteTextView, @NonNull View view, @NonNull TextInputLayout textInputLayout) {
        this.timeDropdown = autoCompleteTextView;
        this.pickerDivider = view;
        this.pickerLayout = textInputLayout;
    }

    /**
     * The element's root ConstraintLayout, reached from pickerDivider through the layout's nesting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) pickerDivider.getParent().getParent();
    }
}
