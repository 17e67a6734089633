/*
 * Holds a GridLayout and finds the element's root ConstraintLayout two levels above it; the grid's
 * cells are not bound as fields.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeTopupPickerLayoutBinding implements ViewBinding {

    @NonNull
    public final GridLayout gridLayout;

    public FeTopupPickerLayoutBinding(@NonNull GridLayout gridLayout) {
        this.gridLayout = gridLayout;
    }

    /**
     * The element's root ConstraintLayout, reached from gridLayout through the layout's nesting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // If gridLayout has no parent, this throws NullPointerException before the cast is
        // reached.
        return (ConstraintLayout) gridLayout.getParent().getParent();
    }
}
