/*
 * Supplies the header carousel's pages to a ViewPager, one page per entry in the element's buttons
 * list. instantiateItem inflates a button page, styles it from that ButtonData and adds it to the
 * container; destroyItem removes it again. With a single button the page fills the full width and
 * shows an extra image button; with several, each page takes 92% of the width, so the next one
 * peeks in.
 */
package com.quavelia.frontengine.core.elements.mtheadercarousel;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.fecarousel.CarouselClickListener;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class CarouselAdapter extends PagerAdapter {

    public final MTHeaderCarousel carousel;
    /**
     * Fraction of the pager width given to each page when there is more than one button.
     */
    public final float pageScale;
    public final Context context;
    public final LayoutInflater inflater;
    public final FEContentViewModel viewModel;

    public CarouselAdapter(final Context context, MTHeaderCarousel carousel, FEContentViewModel viewModel) {
        this.context = context;
        // The inflater is fetched once from the context and reused for every page.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.carousel = carousel;
        this.viewModel = viewModel;

        pageScale = 0.92f;
    }

    @Override
    public final int getCount() {
        // content.buttons must be non-null; an empty list yields zero pages.
        return carousel.content.buttons.size();
    }

    @Override
    public final float getPageWidth(int position) {
        if (carousel.content.buttons.size() == 1) return 1;
        return pageScale;
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        final View view = inflater.inflate(R.layout.mt_header_carousel_button_layout, container, false);

        ConstraintLayout button = view.findViewById(R.id.buttonText);

        button.setOnClickListener(new CarouselClickListener(5));

        int[] colors = new int[2];

        // Each button's padding must be non-null, or this line throws; left, top and bottom come
        // from it in dp, and the right side is a fixed 8 dp.
        button.setPadding((int) UIHelper.dpToPx(carousel.content.buttons.get(position).padding.left, context), (int) UIHelper.dpToPx(carousel.content.buttons.get(position).padding.top, context), (int) UIHelper.dpToPx(8, context), (int) UIHelper.dpToPx(carousel.content.buttons.get(position).padding.bottom, context));
        colors[0] = FEColor.resolve(carousel.content.buttons.get(position).gradientColorTop);
        colors[1] = FEColor.resolve(carousel.content.buttons.get(position).gradientColorBottom);

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                colors);
        // The rounded shape belongs to the gradient drawable, so the background corners follow
        // cornerRadius.
        gradientDrawable.setCornerRadius(UIHelper.dpToPx(carousel.content.buttons.get(position).cornerRadius, button.getContext()));
        button.setBackground(gradientDrawable);

        // tags
        button.setTag(R.id.tagElement, carousel);
        // The element, the view model and this button's submit travel with the view as tags under
        // fixed tag ids.
        button.setTag(R.id.tagViewModel, viewModel);
        button.setTag(R.id.tagSubmit, carousel.content.buttons.get(position).submit);


        TextView titleView = button.findViewById(R.id.titleView);

        // false is passed here in place of the label's htmlText flag.
        TextViewHelper.applyTextInfo(titleView,
                carousel.content.buttons.get(position).label.textInfo,
                false);

        // With a single button the image button is shown and the title gets 48 dp of right
        // padding; with several buttons it is invisible but still takes up its space.
        if (carousel.content.buttons.size() == 1) {
            view.findViewById(R.id.imageButton).setVisibility(View.VISIBLE);
            titleView.setPadding(0,0, (int) UIHelper.dpToPx(48, context), 0);
        } else {
            view.findViewById(R.id.imageButton).setVisibility(View.INVISIBLE);
        }


        // The page must be added to the container here. The same view is returned as the page key,
        // which is why isViewFromObject compares by identity.
        container.addView(view);

        return view;
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

}
