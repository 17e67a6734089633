/*
 * Keeps two button TextViews, their containers, a background and a box as final fields. The root
 * is derived from the background view's parent on each getRoot call.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the two buttons and their half-width containers, with the background and the box.
 */
public final class FeTwoButtonsLayoutBinding implements ViewBinding {

    @NonNull
    public final View background;

    @NonNull
    public final View boxView;

    @NonNull
    public final TextView leftButton;

    @NonNull
    public final TextView rightButton;

    @NonNull
    public final ConstraintLayout leftContainer;

    @NonNull
    public final ConstraintLayout rightContainer;

    /**
     * Left comes before right for both the buttons and the containers. Because each pair shares a
     * type, passing them reversed still compiles.
     */
    public FeTwoButtonsLayoutBinding(@NonNull View background, @NonNull View boxView, @NonNull TextView leftButton, @NonNull TextView rightButton, @NonNull ConstraintLayout leftContainer, @NonNull ConstraintLayout rightContainer) {
        this.background = background;
        this.boxView = boxView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns background's direct parent cast to ConstraintLayout; a different parent type
        // throws ClassCastException, and a background with no parent gives null.
        return (ConstraintLayout) background.getParent();
    }
}
