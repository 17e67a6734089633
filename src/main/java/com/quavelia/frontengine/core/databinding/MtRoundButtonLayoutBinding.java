/*
 * Exposes a round button's ConstraintLayout container and label; getRoot climbs two levels from
 * the container, so the container must be nested under an intermediate parent.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MtRoundButtonLayoutBinding implements ViewBinding {

    public final ConstraintLayout container;

    public final TextView label;

    public MtRoundButtonLayoutBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.container = constraintLayout;
        this.label = textView;
    }

    @Override
    public View getRoot() {
        return (View) container.getParent().getParent();
    }
}
