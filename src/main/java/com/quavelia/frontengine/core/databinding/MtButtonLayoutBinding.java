/*
 * Holds the background, overlay and label views of a button, and takes the direct parent of the
 * background view as the root ConstraintLayout.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MtButtonLayoutBinding implements ViewBinding {

    @NonNull
    public final View backgroundView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final View overlayView;

    /**
     * The first View becomes backgroundView, which getRoot depends on, and the second becomes
     * overlayView; both are plain Views, so a swap is not caught.
     */
    public MtButtonLayoutBinding(@NonNull View view, @NonNull View view2, @NonNull TextView textView) {
        this.backgroundView = view;
        this.overlayView = view2;
        this.labelText = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) backgroundView.getParent();
    }
}
