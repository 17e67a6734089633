/*
 * Holds an icon, a title and a subtitle, and finds the root ConstraintLayout two levels above the
 * icon.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MtForYouLayoutBinding implements ViewBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The title comes before the subtitle among the TextView arguments; swapping them compiles but
     * exchanges the two texts.
     */
    public MtForYouLayoutBinding(@NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.iconView = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) iconView.getParent().getParent();
    }
}
