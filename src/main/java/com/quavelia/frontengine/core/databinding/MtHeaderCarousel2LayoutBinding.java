/*
 * Groups the views of a header carousel (two edge views, an indicator and a ViewPager) behind
 * ViewBinding, without storing a root view.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quavelia.frontengine.core.elements.mtheadercarousel2.MTHeaderCarouselIndicator2View;

public final class MtHeaderCarousel2LayoutBinding implements ViewBinding {

    public final View topView;

    public final View bottomView;

    public final MTHeaderCarouselIndicator2View indicator;

    public final ViewPager viewPager;

    public MtHeaderCarousel2LayoutBinding(View view, View view2, MTHeaderCarouselIndicator2View mTHeaderCarouselIndicator2View, ViewPager viewPager) {
        this.topView = view;
        this.bottomView = view2;
        this.indicator = mTHeaderCarouselIndicator2View;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        // The root is derived as topView's direct parent, so it is null while topView is not
        // attached to a parent.
        return (View) topView.getParent();
    }
}
