/*
 * Holds the content text and two plain views, leading and trailing, and reports the leading view's
 * direct parent as the element's root ConstraintLayout.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeTextLayoutBinding implements ViewBinding {

    @NonNull
    public final TextView contentText;

    @NonNull
    public final View leadingView;

    @NonNull
    public final View trailingView;

    /**
     * Both View parameters come before the TextView: the first becomes leadingView and the second
     * trailingView. Swapping them still compiles and changes which view getRoot climbs from.
     */
    public FeTextLayoutBinding(@NonNull View view, @NonNull View view2, @NonNull TextView textView) {
        this.leadingView = view;
        this.trailingView = view2;
        this.contentText = textView;
    }

    /**
     * The element's root ConstraintLayout, reached from leadingView through the layout's nesting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) leadingView.getParent();
    }
}
