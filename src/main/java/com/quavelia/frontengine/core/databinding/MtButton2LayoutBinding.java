/*
 * Holds a background view, an overlay view and a label, and reports the background view's direct
 * parent as the button's root ConstraintLayout.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MtButton2LayoutBinding implements ViewBinding {

    @NonNull
    public final View backgroundView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final View overlayView;

    /**
     * The two View arguments map to backgroundView, then overlayView. Swapping them compiles and
     * changes which view getRoot climbs from.
     */
    public MtButton2LayoutBinding(@NonNull View view, @NonNull View view2, @NonNull TextView textView) {
        this.backgroundView = view;
        this.overlayView = view2;
        this.labelText = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) backgroundView.getParent();
    }
}
