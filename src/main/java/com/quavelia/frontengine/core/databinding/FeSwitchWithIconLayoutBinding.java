/*
 * Exposes the icon, label, switch and an inner ConstraintLayout of a switch row, and reports as
 * the root the layout one level above that inner layout.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeSwitchWithIconLayoutBinding implements ViewBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SwitchCompat switchControl;

    public FeSwitchWithIconLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull SwitchCompat switchCompat) {
        this.rootLayout = constraintLayout;
        this.iconView = imageView;
        this.labelText = textView;
        this.switchControl = switchCompat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns rootLayout's parent rather than rootLayout itself, so rootLayout must sit
        // directly inside a ConstraintLayout or the cast throws ClassCastException.
        return (ConstraintLayout) rootLayout.getParent();
    }
}
