/*
 * Holds the icon, status text and progress track views of one status item, and finds the item's
 * root ConstraintLayout by walking up the view tree from the icon.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeStatusProgressItemLayoutBinding implements ViewBinding {

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final View progressTrack;

    public FeStatusProgressItemLayoutBinding(@NonNull ImageView imageView, @NonNull View view, @NonNull TextView textView) {
        this.statusIcon = imageView;
        this.progressTrack = view;
        this.statusText = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Climbs two parents from statusIcon. A statusIcon with no parent makes the second
        // getParent call throw NullPointerException, and a grandparent of another type throws
        // ClassCastException.
        return (ConstraintLayout) statusIcon.getParent().getParent();
    }
}
