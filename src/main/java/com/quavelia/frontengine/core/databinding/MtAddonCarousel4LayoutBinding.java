/*
 * Holds a ViewPager and reports the pager's grandparent as the element's root ConstraintLayout, so
 * the pager must sit inside one intermediate container under the root.
 */
package com.quavelia.frontengine.core.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class MtAddonCarousel4LayoutBinding implements ViewBinding {

    @NonNull
    public final ViewPager pager;

    public MtAddonCarousel4LayoutBinding(@NonNull ViewPager viewPager) {
        this.pager = viewPager;
    }

    /**
     * The element's root ConstraintLayout, reached from pager through the layout's nesting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) pager.getParent().getParent();
    }
}
