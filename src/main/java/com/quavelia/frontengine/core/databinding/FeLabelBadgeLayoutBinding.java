/*
 * Collects the ten views of a label-and-badge element: label, badge, flex text, their containers
 * and the two flex views. Each is kept as a final field set once in the constructor. getRoot finds
 * the element's root from the background's parent instead of keeping a reference to it.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fe_label_badge_layout: the label and badge pair and the flex text between its two
 * colour strips.
 */
public final class FeLabelBadgeLayoutBinding implements ViewBinding {
    @NonNull
    public final View background;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final View box;
    @NonNull
    public final ConstraintLayout flexContainer;
    @NonNull
    public final TextView flexText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ConstraintLayout labelContainer;
    @NonNull
    public final View firstFlexView;
    @NonNull
    public final ConstraintLayout badgeContainer;
    @NonNull
    public final View secondFlexView;

    /**
     * Arguments are matched by position only. With four plain Views, three TextViews and three
     * ConstraintLayouts, a swap between two of the same type compiles silently and binds the wrong
     * view.
     */
    public FeLabelBadgeLayoutBinding(
            @NonNull View background,
            @NonNull TextView badgeText,
            @NonNull View box,
            @NonNull ConstraintLayout flexContainer,
            @NonNull TextView flexText,
            @NonNull TextView labelText,
            @NonNull ConstraintLayout labelContainer,
            @NonNull View firstFlexView,
            @NonNull ConstraintLayout badgeContainer,
            @NonNull View secondFlexView) {
        this.background = background;
        this.badgeText = badgeText;
        this.box = box;
        this.flexContainer = flexContainer;
        this.flexText = flexText;
        this.labelText = labelText;
        this.labelContainer = labelContainer;
        this.firstFlexView = firstFlexView;
        this.badgeContainer = badgeContainer;
        this.secondFlexView = secondFlexView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Reads the parent fresh on each call, so a background moved to another container yields
        // the new parent. A non-ConstraintLayout parent throws ClassCastException, and a detached
        // background returns null.
        return (ConstraintLayout) background.getParent();
    }
}
