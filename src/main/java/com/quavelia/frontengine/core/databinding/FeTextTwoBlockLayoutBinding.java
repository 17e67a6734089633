package com.quavelia.frontengine.core.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the two-label block: its framed block layout, both labels and their containers.
 */
public final class FeTextTwoBlockLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final ConstraintLayout container1;

    @NonNull
    public final ConstraintLayout container2;

    /**
     * root is the framed block layout, not the element root that getRoot returns.
     */
    public FeTextTwoBlockLayoutBinding(@NonNull ConstraintLayout root, @NonNull TextView label1, @NonNull TextView label2, @NonNull ConstraintLayout container1, @NonNull ConstraintLayout container2) {
        this.root = root;
        this.label1 = label1;
        this.label2 = label2;
        this.container1 = container1;
        this.container2 = container2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) root.getParent().getParent();
    }
}
