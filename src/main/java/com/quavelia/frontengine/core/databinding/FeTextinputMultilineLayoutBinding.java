/*
 * Holds one multiline EditText and gets the root ConstraintLayout from it by going up two parents.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeTextinputMultilineLayoutBinding implements ViewBinding {

    @NonNull
    public final EditText multilineInput;

    public FeTextinputMultilineLayoutBinding(@NonNull EditText editText) {
        this.multilineInput = editText;
    }

    /**
     * The element's root ConstraintLayout, reached from multilineInput through the layout's nesting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Throws NullPointerException if multilineInput has no parent, and ClassCastException if
        // its grandparent is of another type.
        return (ConstraintLayout) multilineInput.getParent().getParent();
    }
}
