package com.quavelia.frontengine.core.elements.fecarousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.util.common.UIHelper;

/**
 * An adapter to display the contents of a carousel element. Inflates an image
 * in each view.
 *
 * @see FECarousel
 * @see com.quavelia.frontengine.core.databinding.FeCarouselLayoutBinding
 */
public class CarouselAdapter extends PagerAdapter  {

    /**
     * The page count equals the number of images. A null images list fails here.
     */
    @Override
    public final int getCount() {
        return this.carousel.content.carousel.images.size();
    }

    /**
     * instantiateItem returns the inflated layout itself as the page key, so identity comparison matches pages.
     */
    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        // Inflated with attachToRoot false and then added by hand, so the same view is both added
        // and returned.
        final View inflatedLayout
                = this.inflater.inflate(
                        R.layout.fe_carousel_item_layout,
                        container, false);

        ImageView imageView = inflatedLayout.findViewById(R.id.imageView);
        imageView.setOnClickListener(new CarouselClickListener(0));
        // The placeholder color shows behind the image until Glide finishes loading it
        // asynchronously.
        imageView.setBackgroundColor(FEColor.resolve(carousel.content.carousel.placeholderBackgroundColor));

        Glide.with(imageView.getContext())
                .load(carousel.content.carousel.images.get(position).imageURL)
                .into(imageView);

        // Each page's image carries the carousel, the view model and its own submit as tags, so
        // one listener class serves every page.
        imageView.setTag(R.id.tagElement, this.carousel);
        imageView.setTag(R.id.tagViewModel, this.viewModel);
        imageView.setTag(R.id.tagSubmit,
                this.carousel.content.carousel.images.get(position).submit);
        container.addView(inflatedLayout);
        return inflatedLayout;
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        View view = ((View) object);
        container.removeView(view);
    }

    @Override
    public final float getPageWidth(final int position) {
        return imageWidthScale;
    }

    public CarouselAdapter(final Context context,
                           final FECarousel carousel,
                           final FEContentViewModel viewModel) {
        this.inflater
                = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        this.carousel = carousel;
        this.viewModel = viewModel;

        // The image width in px, divided by FrontEngine.instance.counter. It is computed once,
        // so later changes to either value are not seen.
        this.imageWidthScale =
                UIHelper.dpToPx(
                        carousel.content.carousel.imagesWidth,
                        context)
        / FrontEngine.instance.counter;
    }

    /**
     * The carousel element which it was created from.
     */
    public final FECarousel carousel;

    /**
     * The scaled image width, returned by {@link #getPageWidth(int)}.
     */
    public final float imageWidthScale;

    /**
     * Inflater for the carousel item layout.
     */
    public final LayoutInflater inflater;

    /**
     * The content view model to be used to execute actions.
     */
    public final FEContentViewModel viewModel;
}
