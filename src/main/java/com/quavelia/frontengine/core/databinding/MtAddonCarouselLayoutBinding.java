package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

public final class MtAddonCarouselLayoutBinding implements ViewBinding {

    @NonNull
    public final ViewPager pager;

    public MtAddonCarouselLayoutBinding(@NonNull ViewPager viewPager) {
        this.pager = viewPager;
    }

    // Checks that the required child views exist; throws with the missing view's resource name otherwise.
    @NonNull
    public static MtAddonCarouselLayoutBinding bind(@NonNull View view) {
        // Five children are only checked for presence. The ViewPager is looked up last and is the
        // only view kept.
        int i = 2131296381;
        if (((ImageView) ViewBindings.findChildViewById(view, 2131296381)) != null) {
            i = 2131296479;
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296479)) != null) {
                i = 2131296684;
                if (((ImageView) ViewBindings.findChildViewById(view, 2131296684)) != null) {
                    i = 2131296891;
                    // Passing this check leads to the root cast, so a root that is not a
                    // ConstraintLayout fails here with ClassCastException.
                    if (((ImageView) ViewBindings.findChildViewById(view, 2131296891)) != null) {
                        // The root view must be a ConstraintLayout.
                        ConstraintLayout rootView = (ConstraintLayout) view;
                        i = 2131297080;
                        if (((ImageView) ViewBindings.findChildViewById(view, 2131297080)) != null) {
                            i = 2131297122;
                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, 2131297122);
                            if (viewPager != null) {
                                return new MtAddonCarouselLayoutBinding(viewPager);
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id of the first lookup that returned null, so the message names
        // exactly that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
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
