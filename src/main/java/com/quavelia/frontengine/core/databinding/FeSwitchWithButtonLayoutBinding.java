/*
 * Binds the label, switch, button, background and box of a switch row to final fields. getRoot
 * finds the row's root through the background view's parent instead of storing it, so the result
 * follows wherever that view is currently attached.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fe_switch_with_button_layout: the label, the switch and the action button.
 */
public final class FeSwitchWithButtonLayoutBinding implements ViewBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final View boxView;
    @NonNull
    public final TextView buttonView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final SwitchCompat switchView;

    /**
     * buttonView comes before labelView, and both are TextViews, so reversing them compiles but
     * swaps their roles.
     */
    public FeSwitchWithButtonLayoutBinding(
            @NonNull View backgroundView,
            @NonNull View boxView,
            @NonNull TextView buttonView,
            @NonNull TextView labelView,
            @NonNull SwitchCompat switchView) {
        this.backgroundView = backgroundView;
        this.boxView = boxView;
        this.buttonView = buttonView;
        this.labelView = labelView;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root is the background's current parent. A parent that is not a ConstraintLayout
        // throws ClassCastException.
        return (ConstraintLayout) backgroundView.getParent();
    }
}
