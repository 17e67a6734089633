/*
 * Exposes the icon, text and a ConstraintLayout of a text block button, but works out the root
 * separately by walking two levels up from the text view.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeTextBlockButtonLayoutBinding implements ViewBinding {

    @NonNull
    public final ImageView blockIcon;

    @NonNull
    public final TextView blockText;

    /**
     * Stored as given but not used by getRoot, which reaches the root from blockText instead;
     * nothing here guarantees that the two are the same view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public FeTextBlockButtonLayoutBinding(@NonNull ImageView imageView, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout) {
        this.rootLayout = constraintLayout;
        this.blockIcon = imageView;
        this.blockText = textView;
    }

    /**
     * The element's root ConstraintLayout, reached from blockText through the layout's nesting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) blockText.getParent().getParent();
    }
}
