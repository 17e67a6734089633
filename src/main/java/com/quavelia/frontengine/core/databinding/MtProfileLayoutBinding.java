/*
 * Exposes a profile layout's avatar image and name text; the root is not stored but computed as
 * the avatar's grandparent each time getRoot runs.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class MtProfileLayoutBinding implements ViewBinding {

    public final ImageView avatar;

    public final TextView name;

    public MtProfileLayoutBinding(ImageView imageView, TextView textView) {
        this.avatar = imageView;
        this.name = textView;
    }

    @Override
    public View getRoot() {
        return (View) avatar.getParent().getParent();
    }
}
