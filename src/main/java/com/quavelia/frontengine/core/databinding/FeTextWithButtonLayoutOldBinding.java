/*
 * Has the same shape as the text-with-button binding: one stored root View, returned as it is from
 * getRoot, with no child view fields.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root view of its layout.
 */
public final class FeTextWithButtonLayoutOldBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    public FeTextWithButtonLayoutOldBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
