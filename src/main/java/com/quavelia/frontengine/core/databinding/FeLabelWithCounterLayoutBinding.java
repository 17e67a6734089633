/*
 * Holds the label, its container, the counter text and the surface and box views of a labelled
 * counter as final fields. getRoot derives the root from the surface's parent on every call.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fe_label_with_counter_layout: the label and the countdown text.
 */
public final class FeLabelWithCounterLayoutBinding implements ViewBinding {
    @NonNull
    public final View feSurface;
    @NonNull
    public final View feBox;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ConstraintLayout labelContainer;

    /**
     * counterText and labelText are both TextViews, so swapping them compiles but puts the counter
     * where the label is expected.
     */
    public FeLabelWithCounterLayoutBinding(
            @NonNull View feSurface,
            @NonNull View feBox,
            @NonNull TextView counterText,
            @NonNull TextView labelText,
            @NonNull ConstraintLayout labelContainer) {
        this.feSurface = feSurface;
        this.feBox = feBox;
        this.counterText = counterText;
        this.labelText = labelText;
        this.labelContainer = labelContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Takes feSurface's direct parent as the root; any parent that is not a ConstraintLayout
        // throws ClassCastException.
        return (ConstraintLayout) feSurface.getParent();
    }
}
