/*
 * Stores the root View of a fourth-style add-on carousel item and returns it unchanged from
 * getRoot; no child views are exposed as fields.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root view of its layout.
 */
public final class MtAddonCarousel4ItemLayoutBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    public MtAddonCarousel4ItemLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
