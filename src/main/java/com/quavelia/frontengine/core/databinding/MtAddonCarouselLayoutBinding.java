/*
 * Binds an add-on carousel. bind requires six child views in a fixed order and keeps only the
 * ViewPager, and getRoot then reaches the root ConstraintLayout two levels above that pager.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.quavelia.frontengine.core.R;

public final class MtAddonCarouselLayoutBinding implements ViewBinding {

    @NonNull
    public final ViewPager pager;

    public MtAddonCarouselLayoutBinding(@NonNull ViewPager viewPager) {
        this.pager = viewPager;
    }

    // Checks that the required child views exist; throws with the missing view's resource name otherwise.
    @NonNull
    public static MtAddonCarouselLayoutBinding bind(@NonNull View view) {
        // i is set to each ID just before its lookup, so if rightIcon is missing, for example, the
        // message names R.id.rightIcon.
        int i = R.id.leftIcon;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon)) != null) {
            i = R.id.contentLayout;
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout)) != null) {
                i = R.id.rightIcon;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon)) != null) {
                    i = R.id.badgeIcon;
                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon)) != null) {
                        // The root view must be a ConstraintLayout.
                        ConstraintLayout rootView = (ConstraintLayout) view;
                        // The cast just above runs after the first four checks, so a missing
                        // leftIcon, contentLayout, rightIcon or badgeIcon is reported before a
                        // wrong root type throws ClassCastException.
                        i = R.id.topIcon;
                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon)) != null) {
                            i = R.id.viewPager;
                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewPager);
                            if (viewPager != null) {
                                // Only the pager is kept; the icon and content views are checked
                                // but cannot be reached through this binding.
                                return new MtAddonCarouselLayoutBinding(viewPager);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The element's root ConstraintLayout, reached from pager through the layout's nesting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Taken from the pager rather than from the view given to bind, so the two match only if
        // the pager is nested exactly two levels below it.
        return (ConstraintLayout) pager.getParent().getParent();
    }
}
