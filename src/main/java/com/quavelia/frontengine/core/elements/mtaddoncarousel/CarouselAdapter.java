package com.quavelia.frontengine.core.elements.mtaddoncarousel;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.fecarousel.CarouselClickListener;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

/**
 * Pager adapter with one page per entry of content.buttons. Each page is a freshly inflated item
 * view.
 */
public class CarouselAdapter extends PagerAdapter {

    public final MTAddOnCarousel carousel;
    public final Context context;
    public final LayoutInflater layoutInflater;
    public final FEContentViewModel viewModel;
    public final float pageFraction;

    public CarouselAdapter(Context context, MTAddOnCarousel carousel, FEContentViewModel viewModel) {
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.carousel = carousel;
        this.viewModel = viewModel;

        // Share of the available width taken by one button page
        float carouselButtonsWidth = UIHelper.dpToPx(carousel.content.carousel.buttonsWidth, context);
        // counter (screen width) minus the content's left and right padding and the pager's side padding on
        // both sides (2 × paddingBetweenButtons), all converted from dp.
        float width = FrontEngine.instance.counter - UIHelper.dpToPx(carousel.content.padding.left + carousel.content.padding.right + 2 * carousel.content.carousel.paddingBetweenButtons, context);

        // At density 2: buttonsWidth 150 gives 300 px. counter (screen width) 1080 minus (16 + 16 + 2 × 8 = 48
        // dp → 96 px) gives 984. 300 / 984 ≈ 0.305. Float division by a zero width gives Infinity,
        // not an exception.
        float pageFraction = carouselButtonsWidth / width;
        this.pageFraction = pageFraction;
    }

    @Override
    public final int getCount() {
        // A null buttons list throws here. An empty one gives a pager with no pages.
        return carousel.content.buttons.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself, so an identity check matches them.
        return view == object;
    }

    @Override
    public final float getPageWidth(int position) {
        // Fixed in the constructor, so every page gets the same share of the width.
        return pageFraction;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Inflated unattached and added to the container further down.
        View view = layoutInflater.inflate(R.layout.mt_addon_carousel_item_layout, container, false);

        ConstraintLayout button = view.findViewById(R.id.mtCarouselItemButton);
        button.setOnClickListener(new CarouselClickListener(1));

        int left = (int) UIHelper.dpToPx(carousel.content.buttons.get(position).padding.left, context);
        // The right inset is a fixed 8 dp. The button's padding.right is not read.
        int right = (int) UIHelper.dpToPx(8, context);
        int top = (int) UIHelper.dpToPx(carousel.content.buttons.get(position).padding.top, context);
        int bottom = (int) UIHelper.dpToPx(carousel.content.buttons.get(position).padding.bottom, context);
        button.setPadding(left, top, right, bottom);

        int[] shape_gradient_colors = {FEColor.resolve(carousel.content.buttons.get(position).gradientColorTop),
                FEColor.resolve(carousel.content.buttons.get(position).gradientColorBottom)};

        GradientDrawable shape_gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                shape_gradient_colors);
        shape_gradient.setCornerRadius(UIHelper.dpToPx(carousel.content.buttons.get(position).cornerRadius, button.getContext()));
        button.setBackground(shape_gradient);

        // These tags attach this page's element, view model and submit data to the button under
        // fixed ids.
        button.setTag(R.id.tagElement, carousel);
        button.setTag(R.id.tagViewModel, viewModel);
        button.setTag(R.id.tagSubmit, carousel.content.buttons.get(position).submit);

        TextViewHelper.applyTextInfo(button.findViewById(R.id.mtAddonCarouselLabelTop),
                carousel.content.buttons.get(position).labelTop.textInfo, false);

        TextViewHelper.applyTextInfo(button.findViewById(R.id.mtAddonCarouselLabelBottom),
                carousel.content.buttons.get(position).labelBottom.textInfo, false);

        container.addView(view);

        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The object passed back is the view that instantiateItem added, so it can be cast and removed directly.
        container.removeView((View) object);
    }
}
