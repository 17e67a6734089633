/*
 * Binds three labels with their containers and images, plus a divider and a box, to final fields.
 * The divider is the anchor for getRoot, which takes the divider's parent as the root instead of
 * holding a reference to it.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the three labels, their containers and background images, the divider and the box.
 */
public final class FeThreeLabelsLayoutBinding implements ViewBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final View boxView;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ConstraintLayout label1Container;

    @NonNull
    public final TextView label1Text;

    @NonNull
    public final ConstraintLayout label2Container;

    @NonNull
    public final TextView label2Text;

    @NonNull
    public final ConstraintLayout label3Container;

    @NonNull
    public final TextView label3Text;

    /**
     * The eleven parameters come in this order: divider, box, the three images, then container and
     * text pairs for labels one to three. Swapping views of the same type compiles but binds the
     * wrong view.
     */
    public FeThreeLabelsLayoutBinding(@NonNull View divider, @NonNull View boxView, @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ConstraintLayout label1Container, @NonNull TextView label1Text, @NonNull ConstraintLayout label2Container, @NonNull TextView label2Text, @NonNull ConstraintLayout label3Container, @NonNull TextView label3Text) {
        this.divider = divider;
        this.boxView = boxView;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.label1Container = label1Container;
        this.label1Text = label1Text;
        this.label2Container = label2Container;
        this.label2Text = label2Text;
        this.label3Container = label3Container;
        // The constructor only assigns references. Nothing is attached, measured or changed, so
        // building a binding leaves the layout as it was.
        this.label3Text = label3Text;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Uses the divider, not a background view, to find the root; its parent must be a
        // ConstraintLayout or the cast throws ClassCastException. A detached divider makes this
        // return null.
        return (ConstraintLayout) divider.getParent();
    }
}
