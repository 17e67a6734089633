/*
 * Wraps an already inflated view as a ViewBinding with no child references; getRoot returns the
 * constructor's view unchanged.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MtSwitch2ColLayoutBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    public MtSwitch2ColLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
