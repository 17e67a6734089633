/*
 * Holds the flag, icon, text and line views of the third small offer variant. The root is found on
 * demand two levels above the line view.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MtSmallOffer3LayoutBinding implements ViewBinding {

    @NonNull
    public final TextView flagTextView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView offerTextView;

    @NonNull
    public final View lineView;

    /**
     * The parameters are stored under longer field names: flagView as flagTextView, iconView as
     * iconImageView and textView as offerTextView.
     */
    public MtSmallOffer3LayoutBinding(@NonNull TextView flagView, @NonNull ImageView iconView, @NonNull TextView textView, @NonNull View lineView) {
        this.flagTextView = flagView;
        this.iconImageView = iconView;
        this.offerTextView = textView;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Looked up each call from lineView's current grandparent, which must be a
        // ConstraintLayout.
        return (ConstraintLayout) lineView.getParent().getParent();
    }
}
