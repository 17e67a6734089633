/*
 * Supplies the ViewPager's pages for the onboarding teaser carousel, one page per entry in the
 * carousel content's images list. For each position it inflates the page layout, paints a rounded
 * background from that image's color and corner radius, loads the image into it and attaches the
 * view to the container. The view itself serves as the page key: isViewFromObject compares against
 * it and destroyItem removes it.
 */
package com.quavelia.frontengine.core.elements.mtonboardteasercarousel;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class CarouselAdapter extends PagerAdapter {
    @NonNull
    public final MTOnboardTeaserCarousel carousel;
    @NonNull
    public final Context context;
    @NonNull
    public final LayoutInflater inflater;
    @NonNull
    public final FEContentViewModel model;

    public CarouselAdapter(@NonNull Context context, @NonNull MTOnboardTeaserCarousel carousel, @NonNull FEContentViewModel model) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.carousel = carousel;
        this.model = model;
    }

    @Override
    public final int getCount() {
        // The page count follows the images list directly, so the pager has one page per image
        // with no cap; the indicator's 20-dot cap does not apply here.
        return this.carousel.content.images.size();
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so identity is the whole test.
        return view == object;
    }

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated without attaching; it is added to the container explicitly below,
        // because PagerAdapter requires the page to be in the container before it is returned.
        View view = this.inflater.inflate(R.layout.mt_onboard_teaser_carousel_image_layout, container, false);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(FEColor.resolve(this.carousel.content.images.get(position).backgroundColor));
        // cornerRadius is given in dp, and dpToPx converts it to pixels for the current display
        // density.
        drawable.setCornerRadius(UIHelper.dpToPx(this.carousel.content.images.get(position).cornerRadius, context));
        ConstraintLayout backgroundHolderLayout = view.findViewById(R.id.background);
        // Clipping to the outline lets the rounded background trim the image and the other
        // children at its corners.
        backgroundHolderLayout.setClipToOutline(true);
        backgroundHolderLayout.setBackground(drawable);

        ImageView teaserImage = view.findViewById(R.id.icon);
        ImageHelper.loadImage(teaserImage, this.carousel.content.images.get(position).imageURL);
        container.addView(view);

        return view;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
