/*
 * Wraps the root ConstraintLayout of one day entry of a day picker and returns it unchanged from
 * getRoot; no child views are exposed.
 */
package com.quavelia.frontengine.core.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MtDayPickerDayLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    public MtDayPickerDayLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
