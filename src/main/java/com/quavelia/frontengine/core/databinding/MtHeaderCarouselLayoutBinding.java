/*
 * Groups a header carousel's two edge views, indicator and ViewPager behind ViewBinding; no root
 * is stored, and it is derived on each call instead.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quavelia.frontengine.core.elements.mtheadercarousel.MTHeaderCarouselIndicatorView;

public final class MtHeaderCarouselLayoutBinding implements ViewBinding {

    public final View topView;

    public final View bottomView;

    public final MTHeaderCarouselIndicatorView indicator;

    public final ViewPager viewPager;

    public MtHeaderCarouselLayoutBinding(View view, View view2, MTHeaderCarouselIndicatorView mTHeaderCarouselIndicatorView, ViewPager viewPager) {
        this.topView = view;
        this.bottomView = view2;
        this.indicator = mTHeaderCarouselIndicatorView;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        // getRoot is topView's direct parent, so topView must already sit in the layout; if it is
        // detached, this returns null.
        return (View) topView.getParent();
    }
}
