/*
 * Holds the single text view of a text block and finds the element's root ConstraintLayout two
 * levels above it.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeTextBlockLayoutBinding implements ViewBinding {

    @NonNull
    public final TextView blockText;

    public FeTextBlockLayoutBinding(@NonNull TextView textView) {
        this.blockText = textView;
    }

    /**
     * The element's root ConstraintLayout, reached from blockText through the layout's nesting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // If blockText has no parent, the second getParent call throws NullPointerException; a
        // grandparent that is not a ConstraintLayout throws ClassCastException.
        return (ConstraintLayout) blockText.getParent().getParent();
    }
}
