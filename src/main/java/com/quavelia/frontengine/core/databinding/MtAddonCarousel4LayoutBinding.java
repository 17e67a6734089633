package com.quavelia.frontengine.core.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Exposes only the ViewPager; nothing else from the layout is kept.
 */
public final class MtAddonCarousel4LayoutBinding implements ViewBinding {

    @NonNull
    public final ViewPager pager;

    public MtAddonCarousel4LayoutBinding(@NonNull ViewPager viewPager) {
        this.pager = viewPager;
    }
}
