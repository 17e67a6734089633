/*
 * Holds the daysContainer LinearLayout and takes the root ConstraintLayout from two levels above
 * it; the individual day views are not fields here.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MtDayPickerLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout daysContainer;

    public MtDayPickerLayoutBinding(@NonNull LinearLayout linearLayout) {
        this.daysContainer = linearLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) daysContainer.getParent().getParent();
    }
}
