/*
 * Wraps the root ConstraintLayout of a four-column table element and returns that same instance
 * from getRoot; it exposes no child views.
 */
package com.quavelia.frontengine.core.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields; it holds only its root view.
 */
public final class FeTable4ColLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    public FeTable4ColLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
