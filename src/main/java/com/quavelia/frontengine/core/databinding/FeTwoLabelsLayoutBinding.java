/*
 * Holds a background, a box, two labels and their two containers as final fields, set once in the
 * constructor. getRoot does not keep a root reference; it reads the background's parent each time.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the two labels, their containers, the background and the box.
 */
public final class FeTwoLabelsLayoutBinding implements ViewBinding {

    @NonNull
    public final View backgroundView;

    @NonNull
    public final View boxView;

    @NonNull
    public final TextView label1View;

    @NonNull
    public final TextView label2View;

    @NonNull
    public final ConstraintLayout label1Container;

    @NonNull
    public final ConstraintLayout label2Container;

    /**
     * Both labels are TextViews and both containers are ConstraintLayouts, so label1 and label2
     * arguments can be swapped without a compile error.
     */
    public FeTwoLabelsLayoutBinding(@NonNull View backgroundView, @NonNull View boxView, @NonNull TextView label1View, @NonNull TextView label2View, @NonNull ConstraintLayout label1Container, @NonNull ConstraintLayout label2Container) {
        this.backgroundView = backgroundView;
        this.boxView = boxView;
        this.label1View = label1View;
        this.label2View = label2View;
        this.label1Container = label1Container;
        this.label2Container = label2Container;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // The parent of backgroundView is cast to ConstraintLayout; another parent type throws
        // ClassCastException, and a detached background returns null.
        return (ConstraintLayout) backgroundView.getParent();
    }
}
