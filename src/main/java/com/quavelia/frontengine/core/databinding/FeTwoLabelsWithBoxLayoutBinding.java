/*
 * Binds eight views to final fields: two labels with their layouts, a box behind each label, the
 * layout holding the boxes, and a background. getRoot takes the background's parent as the root on
 * each call instead of storing it.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the two labels with their layouts, the two boxes behind them and the background.
 */
public final class FeTwoLabelsWithBoxLayoutBinding implements ViewBinding {

    @NonNull
    public final View backgroundView;

    @NonNull
    public final View label1Box;

    @NonNull
    public final View label2Box;

    @NonNull
    public final ConstraintLayout boxesLayout;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final ConstraintLayout label1Layout;

    @NonNull
    public final ConstraintLayout label2Layout;

    /**
     * The arguments run background, the two boxes, the boxes layout, the two TextViews, then the
     * two label layouts. Three ConstraintLayouts and three plain Views appear in this list, so the
     * order must be followed exactly.
     */
    public FeTwoLabelsWithBoxLayoutBinding(@NonNull View backgroundView, @NonNull View label1Box, @NonNull View label2Box, @NonNull ConstraintLayout boxesLayout, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull ConstraintLayout label1Layout, @NonNull ConstraintLayout label2Layout) {
        this.backgroundView = backgroundView;
        this.label1Box = label1Box;
        this.label2Box = label2Box;
        this.boxesLayout = boxesLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.label1Layout = label1Layout;
        this.label2Layout = label2Layout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns backgroundView's direct parent as a ConstraintLayout. Any other parent type
        // throws ClassCastException, and a background without a parent gives null.
        return (ConstraintLayout) backgroundView.getParent();
    }
}
