/*
 * Exposes the icon, text and an inner ConstraintLayout of a text-and-icon block; the root it
 * reports to ViewBinding is the layout two levels above that inner layout.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeTextIconBlockLayoutBinding implements ViewBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textView;

    public FeTextIconBlockLayoutBinding(@NonNull ImageView imageView, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout) {
        this.rootLayout = constraintLayout;
        this.iconView = imageView;
        this.textView = textView;
    }

    /**
     * The element's root ConstraintLayout, reached from rootLayout through the layout's nesting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // rootLayout is therefore not the root. The view returned is its grandparent, which must
        // be a ConstraintLayout for the cast to succeed.
        return (ConstraintLayout) rootLayout.getParent().getParent();
    }
}
