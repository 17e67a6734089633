/*
 * Builds the pages of the header carousel's ViewPager, one for each entry in the element's
 * content.buttons. For each position, instantiateItem inflates the button layout and styles it
 * from that ButtonData: a vertical gradient, corner radius, padding, both texts and an optional
 * Glide-loaded image. It then tags the layout and adds it to the container, and destroyItem
 * removes it again. Pages take 92% of the pager width unless there is only one button.
 */
package com.quavelia.frontengine.core.elements.mtheadercarousel2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.fecarousel.CarouselClickListener;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class CarouselAdapter extends PagerAdapter {

    public final Context context;
    public final LayoutInflater inflater;
    public final MTHeaderCarousel2 carousel;
    public final FEContentViewModel viewModel;
    /**
     * This is the fraction of the pager width that each page takes when there are two or more
     * buttons, so part of the next page stays visible.
     */
    public final float pageWidth;

    public CarouselAdapter(Context context, MTHeaderCarousel2 carousel, FEContentViewModel viewModel) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.carousel = carousel;
        this.viewModel = viewModel;
        this.pageWidth = 0.92f;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Takes the view back out, matching the addView in instantiateItem.
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        // Content.buttons must be non-null. An empty list gives a pager with no pages.
        return carousel.content.buttons.size();
    }

    @Override
    public float getPageWidth(int position) {
        // A single button fills the whole width because there is no neighbour to show.
        if (carousel.content.buttons.size() == 1){
            return 1.0f;
        }
        return pageWidth;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The view is inflated with attachToRoot false and added to the container only once it is
        // fully set up. The same view is returned as the page object.
        View itemView = inflater.inflate(R.layout.mt_header_carousel_button_layout, container, false);
        // create views
        ConstraintLayout buttonLayout = itemView.findViewById(R.id.carouselButtonLayout);
        buttonLayout.setOnClickListener(new CarouselClickListener(6));
        ConstraintLayout buttonContent = buttonLayout.findViewById(R.id.buttonContent);
        // Left and bottom come from the button's padding, top is padding.top minus 3dp, and right
        // is fixed at 8dp, so a padding top of 12 gives 9dp. A button without padding throws here.
        buttonContent.setPadding(
                (int) UIHelper.dpToPx((float) carousel.content.buttons.get(position).padding.left, context),
                (int) UIHelper.dpToPx(((float)carousel.content.buttons.get(position).padding.top-3), context),
                (int) UIHelper.dpToPx(8f, context),
                (int) UIHelper.dpToPx((float) carousel.content.buttons.get(position).padding.bottom, context));
        // The two gradient stops run from gradientColorTop down to gradientColorBottom, each
        // resolved through FEColor.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{FEColor.resolve(carousel.content.buttons.get(position).gradientColorTop), FEColor.resolve(carousel.content.buttons.get(position).gradientColorBottom)});

        gradientDrawable.setCornerRadius(UIHelper.dpToPx((float) carousel.content.buttons.get(position).cornerRadius, buttonLayout.getContext()));

        buttonLayout.setBackground(gradientDrawable);
        // add the data
        buttonLayout.setTag(R.id.tagElement, carousel);
        // The element, the view model and this button's submit data are stored as tags on the
        // clickable layout.
        buttonLayout.setTag(R.id.tagViewModel, viewModel);

        buttonLayout.setTag(R.id.tagSubmit, carousel.content.buttons.get(position).submit);
        TextView buttonLabel = buttonLayout.findViewById(R.id.buttonLabel);
        // Label must be non-null, and so must link for the second text view below.
        TextViewHelper.applyTextInfo(buttonLabel, carousel.content.buttons.get(position).label.textInfo, false);
        View carouselIcon = itemView.findViewById(R.id.carouselIcon);
        // INVISIBLE hides the icon but keeps its space in the layout.
        carouselIcon.setVisibility(View.INVISIBLE);
        ImageView backgroundImage = buttonLayout.findViewById(R.id.backgroundImage);
        // TextUtils.isEmpty also covers null. Without a URL, the image view keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(carousel.content.buttons.get(position).backgroundImage)){

            Glide.with(context).load(carousel.content.buttons.get(position).backgroundImage).into(backgroundImage);
        }
        TextView buttonButton = buttonLayout.findViewById(R.id.buttonButton);
        TextViewHelper.applyTextInfo(buttonButton, carousel.content.buttons.get(position).link.textInfo, false);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, valid because instantiateItem returns the page view as its object.
        return view == object;
    }
}
