/*
 * Holds two text views and two plain views, and treats the first plain view's direct parent as the
 * element's root ConstraintLayout.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeTextTwoLayoutBinding implements ViewBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final View firstView;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final View secondView;

    /**
     * Takes both Views first, then both TextViews, and within each pair the first argument maps to
     * the first field. Swapping same-typed arguments compiles but binds them crosswise.
     */
    public FeTextTwoLayoutBinding(@NonNull View view, @NonNull View view2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.firstView = view;
        this.secondView = view2;
        this.firstText = textView;
        this.secondText = textView2;
    }

    /**
     * The element's root ConstraintLayout, reached from firstView through the layout's nesting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) firstView.getParent();
    }
}
