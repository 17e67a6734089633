/*
 * Gathers the ten views of a label-and-badge element into final fields: the main label, the badge,
 * the flex badge and the colour strips on either side of it. Code that fills the element can then
 * reach each view directly. The root is never held; getRoot derives it from the background view's
 * parent on every call.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fe_label_badge2_layout: the label and badge pair and the flex text between its two
 * colour strips.
 */
public final class FeLabelBadge2LayoutBinding implements ViewBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final TextView badgeTextView;
    @NonNull
    public final View boxView;
    @NonNull
    public final ConstraintLayout flexBadgeLayout;
    @NonNull
    public final TextView flexBadgeTextView;
    @NonNull
    public final TextView labelTextView;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final View flexColorStartView;
    @NonNull
    public final ConstraintLayout badgeLayout;
    @NonNull
    public final View flexColorEndView;

    /**
     * All arguments are positional, and several share a type: four Views, three TextViews and
     * three ConstraintLayouts. Swapping two of the same type compiles but binds the wrong view, so
     * the order must match the field list exactly.
     */
    public FeLabelBadge2LayoutBinding(
            @NonNull View backgroundView,
            @NonNull TextView badgeTextView,
            @NonNull View boxView,
            @NonNull ConstraintLayout flexBadgeLayout,
            @NonNull TextView flexBadgeTextView,
            @NonNull TextView labelTextView,
            @NonNull ConstraintLayout mainLayout,
            @NonNull View flexColorStartView,
            @NonNull ConstraintLayout badgeLayout,
            @NonNull View flexColorEndView) {
        this.backgroundView = backgroundView;
        this.badgeTextView = badgeTextView;
        this.boxView = boxView;
        this.flexBadgeLayout = flexBadgeLayout;
        this.flexBadgeTextView = flexBadgeTextView;
        this.labelTextView = labelTextView;
        this.mainLayout = mainLayout;
        this.flexColorStartView = flexColorStartView;
        this.badgeLayout = badgeLayout;
        // The assignments only copy references. Nothing here touches the views, so building a
        // binding has no effect on what is drawn.
        this.flexColorEndView = flexColorEndView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root is whatever currently contains backgroundView. A parent that is not a
        // ConstraintLayout throws ClassCastException, and a detached background gives null.
        return (ConstraintLayout) backgroundView.getParent();
    }
}
