/*
 * Holds two edge views and an avatar image for a profile layout; getRoot returns the top view's
 * direct parent, or null if it has none.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class MtProfile2LayoutBinding implements ViewBinding {

    public final View topView;

    public final View bottomView;

    public final ImageView avatar;

    public MtProfile2LayoutBinding(View view, View view2, ImageView imageView) {
        this.topView = view;
        this.bottomView = view2;
        this.avatar = imageView;
    }

    @Override
    public View getRoot() {
        return (View) topView.getParent();
    }
}
