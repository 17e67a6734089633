package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the two buttons and their half-width containers. The fields keep the short names the
 * controller reads: a is the background, b the box, c and d the left and right buttons, e and f
 * their containers.
 */
public final class FeTwoButtonsLayoutBinding implements ViewBinding {

    @NonNull
    public final View a;

    @NonNull
    public final View b;

    @NonNull
    public final TextView c;

    @NonNull
    public final TextView d;

    @NonNull
    public final ConstraintLayout e;

    @NonNull
    public final ConstraintLayout f;

    public FeTwoButtonsLayoutBinding(@NonNull View a, @NonNull View b, @NonNull TextView c, @NonNull TextView d, @NonNull ConstraintLayout e, @NonNull ConstraintLayout f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) a.getParent();
    }
}
