/*
 * Holds a title text, a value text and a divider, and reports the divider's grandparent as the
 * element's root ConstraintLayout.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MtAccountInfoLayoutBinding implements ViewBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * The arguments are divider, title, value. The two TextViews share a type, so swapping them
     * compiles but exchanges title and value.
     */
    public MtAccountInfoLayoutBinding(@NonNull View view, @NonNull TextView textView, @NonNull TextView textView2) {
        this.titleText = textView;
        this.divider = view;
        this.valueText = textView2;
    }

    /**
     * The element's root ConstraintLayout, reached from divider through the layout's nesting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) divider.getParent().getParent();
    }
}
