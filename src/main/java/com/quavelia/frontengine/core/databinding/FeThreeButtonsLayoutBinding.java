/*
 * Holds a divider and three TextView buttons, and reports the divider's direct parent as the root
 * ConstraintLayout, so the divider must sit directly inside the root.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeThreeButtonsLayoutBinding implements ViewBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final TextView firstButton;

    @NonNull
    public final TextView secondButton;

    @NonNull
    public final TextView thirdButton;

    /**
     * The three TextView arguments map in order to firstButton, secondButton and thirdButton.
     * Because they share a type, reordering them compiles but relabels the buttons.
     */
    public FeThreeButtonsLayoutBinding(@NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.divider = view;
        this.firstButton = textView;
        this.secondButton = textView2;
        this.thirdButton = textView3;
    }

    /**
     * The element's root ConstraintLayout, reached from divider through the layout's nesting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) divider.getParent();
    }
}
