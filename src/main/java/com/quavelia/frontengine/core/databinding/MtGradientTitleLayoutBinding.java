/*
 * Holds a single title TextView and returns its grandparent, cast to ConstraintLayout, as the
 * element's root; a title with no parent throws NullPointerException.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MtGradientTitleLayoutBinding implements ViewBinding {

    @NonNull
    public final TextView titleText;

    public MtGradientTitleLayoutBinding(@NonNull TextView textView) {
        this.titleText = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) titleText.getParent().getParent();
    }
}
