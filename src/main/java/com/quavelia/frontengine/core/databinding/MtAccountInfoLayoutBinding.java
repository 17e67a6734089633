package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MtAccountInfoLayoutBinding implements ViewBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * The first TextView becomes titleText and the second valueText. Swapping them at a call site
     * still compiles.
     */
    public MtAccountInfoLayoutBinding(@NonNull View view, @NonNull TextView textView, @NonNull TextView textView2) {
        this.titleText = textView;
        this.divider = view;
        this.valueText = textView2;
    }
}
