/*
 * Exposes a white button's container, icon and label; getRoot climbs two levels from the container
 * instead of keeping a root reference.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MtWhiteButtonLayoutBinding implements ViewBinding {

    public final ConstraintLayout container;

    public final ImageView icon;

    public final TextView label;

    /**
     * The argument order is icon, label, container, which differs from the field order, so callers
     * must pass the ConstraintLayout last.
     */
    public MtWhiteButtonLayoutBinding(ImageView imageView, TextView textView, ConstraintLayout constraintLayout) {
        this.container = constraintLayout;
        this.icon = imageView;
        this.label = textView;
    }

    @Override
    public View getRoot() {
        return (View) container.getParent().getParent();
    }
}
