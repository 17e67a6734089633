/*
 * Exposes the icon and label of an item-with-button layout; the root is the icon's grandparent,
 * two levels above it, found on each getRoot call.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class MtItemWithButtonLayoutBinding implements ViewBinding {

    public final ImageView icon;

    public final TextView label;

    public MtItemWithButtonLayoutBinding(ImageView imageView, TextView textView) {
        this.icon = imageView;
        this.label = textView;
    }

    @Override
    public View getRoot() {
        return (View) icon.getParent().getParent();
    }
}
