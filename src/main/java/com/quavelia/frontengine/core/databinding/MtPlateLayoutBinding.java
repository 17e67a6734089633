/*
 * Wraps a given view as a ViewBinding whose getRoot returns it; the field carries no NonNull
 * annotation.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MtPlateLayoutBinding implements ViewBinding {

    private final View rootView;

    public MtPlateLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
