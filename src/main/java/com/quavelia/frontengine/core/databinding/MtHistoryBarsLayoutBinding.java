/*
 * Holds the icon, bar container and a ConstraintLayout of a history-bars layout, and finds the
 * root by climbing from the icon rather than using rootLayout.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MtHistoryBarsLayoutBinding implements ViewBinding {

    public final ImageView icon;

    public final LinearLayout barsContainer;

    public final ConstraintLayout rootLayout;

    public MtHistoryBarsLayoutBinding(ImageView imageView, LinearLayout linearLayout, ConstraintLayout constraintLayout) {
        this.icon = imageView;
        this.barsContainer = linearLayout;
        this.rootLayout = constraintLayout;
    }

    @Override
    public View getRoot() {
        // Two hops up from icon; if icon has no parent, the second getParent call throws a
        // NullPointerException.
        return (View) icon.getParent().getParent();
    }
}
