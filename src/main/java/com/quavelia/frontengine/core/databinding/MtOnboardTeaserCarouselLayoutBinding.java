/*
 * Exposes the indicator, title and ViewPager of an onboarding teaser carousel through ViewBinding,
 * deriving the root from the pager instead of storing it.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quavelia.frontengine.core.elements.mtonboardteasercarousel.MTCarouselIndicatorView;

public final class MtOnboardTeaserCarouselLayoutBinding implements ViewBinding {

    public final MTCarouselIndicatorView indicator;

    public final TextView title;

    public final ViewPager viewPager;

    public MtOnboardTeaserCarouselLayoutBinding(MTCarouselIndicatorView mTCarouselIndicatorView, TextView textView, ViewPager viewPager) {
        this.indicator = mTCarouselIndicatorView;
        this.title = textView;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        // The root is the ViewPager's grandparent; if the pager has no parent, the second
        // getParent call throws.
        return (View) viewPager.getParent().getParent();
    }
}
