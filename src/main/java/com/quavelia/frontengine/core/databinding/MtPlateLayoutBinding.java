package com.quavelia.frontengine.core.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no view references; only the ViewBinding interface is implemented.
 */
public final class MtPlateLayoutBinding implements ViewBinding {

    @Override
    public View getRoot() {
        throw null;
    }
}
