/*
 * Holds a checkbox and three text views (title, subtitle, action), and finds the root
 * ConstraintLayout two levels above the checkbox.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MtCheckboxWithButtonLayoutBinding implements ViewBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView actionText;

    /**
     * The arguments are title, checkbox, subtitle, action, with the checkbox second. The three
     * TextViews share a type, so misordering them compiles but mislabels the text.
     */
    public MtCheckboxWithButtonLayoutBinding(@NonNull TextView textView, @NonNull AppCompatCheckBox appCompatCheckBox, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.titleText = textView;
        this.checkBox = appCompatCheckBox;
        this.subtitleText = textView2;
        this.actionText = textView3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) checkBox.getParent().getParent();
    }
}
