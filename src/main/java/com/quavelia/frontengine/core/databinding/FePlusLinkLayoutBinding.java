/*
 * Keeps the views of a link element as final fields: background, box, an alignment layout, two
 * labels and a submit layout. The root is not stored but read from the background view's parent
 * each time getRoot runs.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fe_plus_link_layout: the clickable pair of labels inside the aligned content layout.
 */
public final class FePlusLinkLayoutBinding implements ViewBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final View boxView;
    @NonNull
    public final ConstraintLayout alignmentLayout;
    @NonNull
    public final TextView label1TextView;
    @NonNull
    public final TextView label2TextView;
    /**
     * submitLayout is a LinearLayout, the only container in this binding that is not a
     * ConstraintLayout.
     */
    @NonNull
    public final LinearLayout submitLayout;

    /**
     * backgroundView and boxView are both plain Views, and the two labels are both TextViews, so
     * each pair must be passed in the order declared.
     */
    public FePlusLinkLayoutBinding(
            @NonNull View backgroundView,
            @NonNull View boxView,
            @NonNull ConstraintLayout alignmentLayout,
            @NonNull TextView label1TextView,
            @NonNull TextView label2TextView,
            @NonNull LinearLayout submitLayout) {
        this.backgroundView = backgroundView;
        this.boxView = boxView;
        this.alignmentLayout = alignmentLayout;
        this.label1TextView = label1TextView;
        this.label2TextView = label2TextView;
        this.submitLayout = submitLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Casts backgroundView's parent to ConstraintLayout; any other parent type throws
        // ClassCastException, and a background without a parent returns null.
        return (ConstraintLayout) backgroundView.getParent();
    }
}
