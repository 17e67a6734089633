/*
 * Exposes a Material TextInputLayout, its TextInputEditText and a helper text view, and finds the
 * root ConstraintLayout two levels above the input layout.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FeTextinputLayoutBinding implements ViewBinding {

    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView helperText;

    /**
     * The arguments come as edit text, helper TextView, then TextInputLayout, which is not the
     * order the fields are declared in; each slot has its own type.
     */
    public FeTextinputLayoutBinding(@NonNull TextInputEditText textInputEditText, @NonNull TextView textView, @NonNull TextInputLayout textInputLayout) {
        this.inputEditText = textInputEditText;
        this.helperText = textView;
        this.inputLayout = textInputLayout;
    }

    /**
     * The element's root ConstraintLayout, reached from inputLayout through the layout's nesting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) inputLayout.getParent().getParent();
    }
}
