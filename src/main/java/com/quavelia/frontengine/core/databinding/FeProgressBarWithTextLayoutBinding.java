/*
 * Binds a progress element's views to final fields: the project's progress bar view, left and
 * right labels, a container, and the background and box. The root is derived from the background
 * view's parent whenever getRoot is called, so no reference to it is kept here.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavelia.frontengine.core.elements.feprogressbarwithtext.FEProgressBarWithTextView;

/**
 * Views of fe_progress_bar_with_text_layout: the bar and the two labels drawn over it.
 */
public final class FeProgressBarWithTextLayoutBinding implements ViewBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final View boxView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView leftLabel;
    @NonNull
    public final TextView rightLabel;
    /**
     * Typed as the project's own FEProgressBarWithTextView rather than a platform ProgressBar, so
     * it is reached through that class's API.
     */
    @NonNull
    public final FEProgressBarWithTextView pbProgressBar;

    /**
     * leftLabel and rightLabel share a type, as do backgroundView and boxView; swapping either
     * pair compiles but binds the wrong view.
     */
    public FeProgressBarWithTextLayoutBinding(
            @NonNull View backgroundView,
            @NonNull View boxView,
            @NonNull ConstraintLayout container,
            @NonNull TextView leftLabel,
            @NonNull TextView rightLabel,
            @NonNull FEProgressBarWithTextView pbProgressBar) {
        this.backgroundView = backgroundView;
        this.boxView = boxView;
        this.container = container;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.pbProgressBar = pbProgressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root is backgroundView's current parent, cast to ConstraintLayout. It throws
        // ClassCastException for other parent types and returns null if the background is
        // detached.
        return (ConstraintLayout) backgroundView.getParent();
    }
}
