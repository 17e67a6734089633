/*
 * Exposes a single LinearLayout container through ViewBinding and finds the root as that
 * container's grandparent, which requires the container to be attached two levels deep.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class MtPlatesGroupLayoutBinding implements ViewBinding {

    public final LinearLayout container;

    public MtPlatesGroupLayoutBinding(LinearLayout linearLayout) {
        this.container = linearLayout;
    }

    @Override
    public View getRoot() {
        return (View) container.getParent().getParent();
    }
}
