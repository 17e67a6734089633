/*
 * Supplies the pages of a ViewPager from the element's button list, one page per ButtonData entry
 * in list order. The constructor fixes one width fraction for every page. instantiateItem inflates
 * the item layout, finds its child views, styles them from the entry at that position, and adds
 * the view to the container. It returns that view as the page key, which isViewFromObject and
 * destroyItem rely on.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel3;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.elements.fecarousel.CarouselClickListener;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class CarouselAdapter extends PagerAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final MTAddOnCarousel3 carousel;
    public final FEContentViewModel model;
    /**
     * This is computed once in the constructor, so later changes to the carousel data do not alter
     * page widths.
     */
    public final float pageScale;

    public CarouselAdapter(Context context, MTAddOnCarousel3 carousel, FEContentViewModel model) {
        this.context = context;
        // The inflater is fetched once here and reused for every page.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.carousel = carousel;
        this.model = model;

        // pageScale is the converted buttonsWidth divided by counter (screen width) minus the converted side
        // padding and two gaps. Example: 300 over 1080 − 120 gives 0.3125. A zero denominator
        // yields infinity or NaN.
        float buttonsWidthDP = UIHelper.dpToPx(carousel.content.carousel.buttonsWidth, context);
        float cardWidthDP = FrontEngine.instance.counter - UIHelper.dpToPx((carousel.content.padding.left + carousel.content.padding.right + (carousel.content.carousel.paddingBetweenButtons * 2)), context);
        pageScale = buttonsWidthDP/cardWidthDP;
    }

    @Override
    public final int getCount() {
        // The count follows buttons.size() at each call, so an empty list gives zero pages.
        return carousel.content.buttons.size();
    }

    @Override
    public final float getPageWidth(int position) {
        // Every position gets the same fraction of the pager width. With 0.3125, about three pages
        // share the visible width.
        return pageScale;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its object, so identity is the whole match.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is styled first and added to the container
        // explicitly at the end.
        View view = inflater.inflate(R.layout.mt_addon_carousel_item_view_layout, container, false);

        // Each lookup throws if the item layout lacks that id, so a renamed id fails on the first
        // page built.
        TextView labelBottom = (TextView) findRequiredView(view, R.id.labelBottom);
        ConstraintLayout callToActionLayout = (ConstraintLayout) findRequiredView(view, R.id.callToActionContainer);
        TextView callToActionLabel = (TextView) findRequiredView(view, R.id.callToAction);
        TextView discount = (TextView) findRequiredView(view, R.id.discount);
        View footerLabelLinearLayout = findRequiredView(view, R.id.footer);
        TextView price = (TextView) findRequiredView(view, R.id.priceLabel);
        ConstraintLayout carouselContentLayout = (ConstraintLayout) findRequiredView(view, R.id.rootLayout);
        TextView labelTop = (TextView) findRequiredView(view, R.id.labelTop);

        carouselContentLayout.setOnClickListener(new CarouselClickListener(3));

        // The page background is a top-to-bottom gradient from the entry's top and bottom colors.
        // The entry's corner radius is handed to CornerRadiusHelper together with this drawable.
        int[] colors = new int[] { FEColor.resolve(carousel.content.buttons.get(position).gradientColorTop), FEColor.resolve(carousel.content.buttons.get(position).gradientColorBottom) };
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        CornerRadiusHelper.applyCornerRadius(carouselContentLayout, carousel.content.buttons.get(position).cornerRadius, gd);

        carouselContentLayout.setBackground(gd);
        // Clipping to the background outline keeps the child views inside the shape of the
        // gradient drawable.
        carouselContentLayout.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        carouselContentLayout.setClipToOutline(true);
        // The element, the view model and this entry's submit are stored as keyed tags on the
        // clickable view. Code handling the click can reach them through the view.
        carouselContentLayout.setTag(R.id.tagElement, carousel);
        carouselContentLayout.setTag(R.id.tagViewModel, model);
        carouselContentLayout.setTag(R.id.tagSubmit, carousel.content.buttons.get(position).submit);

        // When discount is absent, the view keeps what its layout gives it. Its horizontal padding
        // follows the entry padding, and its vertical padding is fixed at 5 dp.
        if(carousel.content.buttons.get(position).discount != null) {
            TextViewHelper.applyTextInfo(discount, carousel.content.buttons.get(position).discount.textInfo, false);
            discount.setBackgroundColor(FEColor.resolve(carousel.content.buttons.get(position).discount.backgroundColor));
            discount.setPadding(
                    (int) UIHelper.dpToPx(carousel.content.buttons.get(position).padding.left, context),
                    (int) UIHelper.dpToPx(5, context),
                    (int) UIHelper.dpToPx(carousel.content.buttons.get(position).padding.right, context),
                    (int) UIHelper.dpToPx(5, context));
        }

        // Unlike discount, labelTop, labelBottom, price, callToAction, footer and padding are read
        // without null checks, so each button entry needs all of them.
        TextViewHelper.applyTextInfo(labelTop, carousel.content.buttons.get(position).labelTop.textInfo, carousel.content.buttons.get(position).labelTop.htmlText);

        ConstraintLayout.LayoutParams labelTopLayoutParams = (ConstraintLayout.LayoutParams) labelTop.getLayoutParams();
        // The top label, bottom label and price share these margins: left from the entry's
        // padding.left, right fixed at 10 dp.
        labelTopLayoutParams.leftMargin = (int)UIHelper.dpToPx(carousel.content.buttons.get(position).padding.left, context);
        labelTopLayoutParams.rightMargin = (int)UIHelper.dpToPx(10, context);

        TextViewHelper.applyTextInfo(labelBottom, carousel.content.buttons.get(position).labelBottom.textInfo, carousel.content.buttons.get(position).labelBottom.htmlText);

        ConstraintLayout.LayoutParams labelBottomLayoutParams = (ConstraintLayout.LayoutParams) labelBottom.getLayoutParams();
        labelBottomLayoutParams.leftMargin = (int)UIHelper.dpToPx(carousel.content.buttons.get(position).padding.left, context);
        labelBottomLayoutParams.rightMargin = (int)UIHelper.dpToPx(10, context);

        // Price text is applied with the third argument fixed at true, while the two labels pass
        // their own htmlText flag.
        TextViewHelper.applyTextInfo(price, carousel.content.buttons.get(position).price.textInfo, true);

        ConstraintLayout.LayoutParams priceLayoutParams = (ConstraintLayout.LayoutParams) price.getLayoutParams();
        priceLayoutParams.leftMargin = (int)UIHelper.dpToPx(carousel.content.buttons.get(position).padding.left, context);
        priceLayoutParams.rightMargin = (int)UIHelper.dpToPx(10, context);

        TextViewHelper.applyTextInfo(callToActionLabel, carousel.content.buttons.get(position).callToAction.textInfo, false);
        // Centering is set after applyTextInfo, so it holds whatever alignment that call sets.
        callToActionLabel.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);

        ConstraintLayout.LayoutParams callToActionLayoutParams = (ConstraintLayout.LayoutParams) callToActionLayout.getLayoutParams();
        // The call-to-action container is inset 28 dp on each side, and its bottom margin comes
        // from the entry's padding.bottom.
        callToActionLayoutParams.leftMargin = (int)UIHelper.dpToPx(28, context);
        callToActionLayoutParams.rightMargin = (int)UIHelper.dpToPx(28, context);
        callToActionLayoutParams.bottomMargin = (int)UIHelper.dpToPx(carousel.content.buttons.get(position).padding.bottom, context);

        GradientDrawable gdCallToActionLayout = new GradientDrawable();
        gdCallToActionLayout.setColor(FEColor.resolve(carousel.content.buttons.get(position).callToAction.backgroundColor));
        // r is 25 dp converted to pixels. It gives the call-to-action background rounded ends, and
        // the zero-width stroke draws no visible border.
        float r = UIHelper.dpToPx(25, context);
        gdCallToActionLayout.setCornerRadius(r);
        gdCallToActionLayout.setStroke(0, FEColor.resolve(carousel.content.buttons.get(position).callToAction.backgroundColor));
        callToActionLayout.setBackground(gdCallToActionLayout);

        GradientDrawable gdFooterLabel = new GradientDrawable();
        // The footer background is filled with the footer's own color.
        gdFooterLabel.setColor(FEColor.resolve(carousel.content.buttons.get(position).footer.backgroundColor));
        gdFooterLabel.setCornerRadii(new float[]{0,0,0,0,r,r,r,r});
        gdFooterLabel.setCornerRadius(UIHelper.dpToPx(25, context));
        gdFooterLabel.setStroke(0, FEColor.resolve(carousel.content.buttons.get(position).callToAction.backgroundColor));
        footerLabelLinearLayout.setBackground(gdFooterLabel);

        // The returned view is the object later passed to destroyItem and to isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned, so this cast holds.
        container.removeView((View) object);
    }

    // Finds a child view of the item layout, failing with the resource name when it is missing
    private static View findRequiredView(View root, int id) {
        // This searches the root's descendants by id. A missing id becomes an exception naming the
        // resource, instead of a null reaching the caller's cast.
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

}
