/*
 * Holds name and code text views plus leading and trailing views, and finds the root
 * ConstraintLayout three levels above the leading view.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MtCountryPickerLayoutBinding implements ViewBinding {

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View leadingView;

    @NonNull
    public final View trailingView;

    /**
     * The TextView arguments take the name first and then the code, the reverse of the field
     * declaration order; swapping them compiles but exchanges name and code.
     */
    public MtCountryPickerLayoutBinding(@NonNull View view, @NonNull View view2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.leadingView = view;
        this.nameText = textView;
        this.trailingView = view2;
        this.codeText = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) leadingView.getParent().getParent().getParent();
    }
}
