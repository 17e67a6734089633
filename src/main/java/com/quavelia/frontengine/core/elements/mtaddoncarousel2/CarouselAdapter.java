/*
 * Supplies the ViewPager pages for the second carousel variant, one per entry in content.buttons.
 * The constructor fixes a width fraction from the button width and the space left after padding,
 * and getPageWidth returns it for every page. instantiateItem inflates the item layout and checks
 * that each required child exists. It then styles the button, tags, labels, discount banner and
 * call-to-action, adds the page to the container and returns it. destroyItem later removes that
 * same view.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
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

    /**
     * The element whose content supplies every page. It is also stored as each button's element
     * tag.
     */
    public final MTAddOnCarousel2 carousel;
    /**
     * Used for every dp-to-pixel conversion in the constructor and in instantiateItem.
     */
    public final Context context;
    public final LayoutInflater layoutInflater;
    /**
     * Stored on each button as its view-model tag.
     */
    public final FEContentViewModel viewModel;
    /**
     * Fixed when the adapter is built, so a change in screen width or padding needs a new adapter.
     */
    public final float pageFraction;

    /**
     * Requires content.padding and content.carousel to be non-null, because both are dereferenced
     * before any page exists.
     */
    public CarouselAdapter(Context context, MTAddOnCarousel2 carousel, FEContentViewModel viewModel) {
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.carousel = carousel;
        this.viewModel = viewModel;

        // Share of the available width taken by one button page
        float carouselButtonsWidth = UIHelper.dpToPx(carousel.content.carousel.buttonsWidth, context);
        // counter (screen width) minus the content's left and right padding and the pager's side padding on
        // both sides (2 × paddingBetweenButtons), all converted from dp.
        float width = FrontEngine.instance.counter - UIHelper.dpToPx(carousel.content.padding.left + carousel.content.padding.right + 2 * carousel.content.carousel.paddingBetweenButtons, context);

        // At density 2: buttonsWidth 150 gives 300 px. counter (screen width) 1080 minus 48 dp (96 px) gives
        // 984, so the fraction is about 0.305. A zero width gives Infinity, not an exception.
        float pageFraction = carouselButtonsWidth / width;
        this.pageFraction = pageFraction;
    }

    @Override
    public final int getCount() {
        // The page count follows the current size of the list. ViewPager expects
        // notifyDataSetChanged to be called when that size changes.
        return carousel.content.buttons.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself, so identity is enough.
        return view == object;
    }

    @Override
    public final float getPageWidth(int position) {
        // Every page gets the same fraction of the pager's width. With the example fraction of
        // about 0.305, a little over three pages fit across.
        return pageFraction;
    }

    /**
     * Builds the page for one button and adds it to the container. If the inflated layout lacks a
     * required child, it throws NullPointerException naming the first missing id, and nothing is
     * added.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = layoutInflater.inflate(R.layout.mt_addon_carousel_2_item_layout, container, false);

        // Look up every required child view, remembering the id of the first missing one
        int missingId = R.id.mtAddonCarouselLabelBottom;
        // missingId is set before each lookup, so it already holds that lookup's id when the
        // lookup returns null. For example, if labelBottom and the call-to-action layout are found
        // but labelCallToAction is not, the nesting exits with missingId set to
        // mtAddonCarouselLabelCallToAction.
        TextView labelBottom = ViewBindings.findChildViewById(view, R.id.mtAddonCarouselLabelBottom);
        if (labelBottom != null) {
            missingId = R.id.mtAddonCarouselLayoutCallToAction;
            ConstraintLayout layoutCallToAction = ViewBindings.findChildViewById(view, R.id.mtAddonCarouselLayoutCallToAction);
            if (layoutCallToAction != null) {
                missingId = R.id.mtAddonCarouselLabelCallToAction;
                TextView labelCallToAction = ViewBindings.findChildViewById(view, R.id.mtAddonCarouselLabelCallToAction);
                if (labelCallToAction != null) {
                    missingId = R.id.mtAddonCarouselLabelDiscount;
                    TextView labelDiscount = ViewBindings.findChildViewById(view, R.id.mtAddonCarouselLabelDiscount);
                    if (labelDiscount != null) {
                        missingId = R.id.mtAddonCarouselLabelPrice;
                        TextView labelPrice = ViewBindings.findChildViewById(view, R.id.mtAddonCarouselLabelPrice);
                        if (labelPrice != null) {
                            missingId = R.id.mtCarouselItemButton;
                            ConstraintLayout button = ViewBindings.findChildViewById(view, R.id.mtCarouselItemButton);
                            if (button != null) {
                                missingId = R.id.mtAddonCarouselLabelTop;
                                TextView labelTop = ViewBindings.findChildViewById(view, R.id.mtAddonCarouselLabelTop);
                                if (labelTop != null) {
                                    // Throws ClassCastException if the root of the item layout is
                                    // any other type.
                                    LinearLayout root = (LinearLayout) view;
                                    button.setOnClickListener(new CarouselClickListener(2));

                                    // Both colours go through FEColor.resolve. The top colour
                                    // comes first, so it is drawn at the top of the TOP_BOTTOM
                                    // gradient.
                                    int[] shape_gradient_colors = {FEColor.resolve(carousel.content.buttons.get(position).gradientColorTop),
                                            FEColor.resolve(carousel.content.buttons.get(position).gradientColorBottom)};

                                    GradientDrawable shape_gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                                            shape_gradient_colors);
                                    CornerRadiusHelper.applyCornerRadius(button, carousel.content.buttons.get(position).cornerRadius, shape_gradient);

                                    button.setBackground(shape_gradient);
                                    // Using the background as the outline and clipping to it keeps
                                    // children such as the discount banner inside the rounded
                                    // corners instead of drawing over them.
                                    button.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                                    button.setClipToOutline(true);

                                    // These three tags put the element, the view model and the
                                    // submit action on the button view, so any code holding the
                                    // clicked view can reach them.
                                    button.setTag(R.id.tagElement, carousel);
                                    button.setTag(R.id.tagViewModel, viewModel);
                                    button.setTag(R.id.tagSubmit, carousel.content.buttons.get(position).submit);

                                    // Kept for the discount, price and call-to-action reads, while
                                    // the other reads still look up the list by position.
                                    final ButtonData buttonData = carousel.content.buttons.get(position);

                                    // Without discount data the label keeps the text, colour and
                                    // padding that the layout gives it.
                                    if (buttonData.discount != null) {
                                        TextViewHelper.applyTextInfo(labelDiscount,
                                                carousel.content.buttons.get(position).discount.textInfo, false);

                                        labelDiscount.setBackgroundColor(FEColor.resolve(buttonData.discount.backgroundColor));

                                        // Horizontal padding comes from the button's left and
                                        // right padding, and vertical padding is fixed at 10 dp.
                                        // At density 2, a left padding of 12 gives 24 px and the
                                        // 10 dp gives 20 px.
                                        int left = (int) UIHelper.dpToPx(carousel.content.buttons.get(position).padding.left, context);
                                        int right = (int) UIHelper.dpToPx(carousel.content.buttons.get(position).padding.right, context);
                                        int top = (int) UIHelper.dpToPx(10, context);
                                        int bottom = (int) UIHelper.dpToPx(10, context);
                                        labelDiscount.setPadding(left, top, right, bottom);
                                    }

                                    // labelTop and labelBottom are dereferenced with no null
                                    // check, so every button must carry both. The same holds for
                                    // price and callToAction below.
                                    TextViewHelper.applyTextInfo(labelTop,
                                            carousel.content.buttons.get(position).labelTop.textInfo, false);
                                    ConstraintLayout.LayoutParams paramsLabelTop = (ConstraintLayout.LayoutParams) labelTop.getLayoutParams();
                                    // These LayoutParams are edited in place before the page is
                                    // added to the container. The left margin follows the button's
                                    // left padding and the right margin is fixed at 10 dp, the
                                    // same as for the next two labels.
                                    paramsLabelTop.leftMargin = (int) UIHelper.dpToPx(carousel.content.buttons.get(position).padding.left, context);
                                    paramsLabelTop.rightMargin = (int) UIHelper.dpToPx(10, context);

                                    TextViewHelper.applyTextInfo(labelBottom,
                                            carousel.content.buttons.get(position).labelBottom.textInfo, false);
                                    ConstraintLayout.LayoutParams paramsLabelBottom = (ConstraintLayout.LayoutParams) labelBottom.getLayoutParams();
                                    paramsLabelBottom.leftMargin = (int) UIHelper.dpToPx(carousel.content.buttons.get(position).padding.left, context);
                                    paramsLabelBottom.rightMargin = (int) UIHelper.dpToPx(10, context);

                                    // Unlike the other labels, the price passes true as the third
                                    // argument of applyTextInfo.
                                    TextViewHelper.applyTextInfo(labelPrice, buttonData.price.textInfo, true);
                                    ConstraintLayout.LayoutParams paramsLabelPrice = (ConstraintLayout.LayoutParams) labelPrice.getLayoutParams();
                                    paramsLabelPrice.leftMargin = (int) UIHelper.dpToPx(carousel.content.buttons.get(position).padding.left, context);
                                    paramsLabelPrice.rightMargin = (int) UIHelper.dpToPx(10, context);

                                    TextViewHelper.applyTextInfo(labelCallToAction, buttonData.callToAction.textInfo, false);
                                    // Set after applyTextInfo, so this centring wins over any text
                                    // alignment that call may set.
                                    labelCallToAction.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                                    ConstraintLayout.LayoutParams paramsCallToAction = (ConstraintLayout.LayoutParams) layoutCallToAction.getLayoutParams();
                                    // The pill is inset 28 dp on each side, which is 84 px at
                                    // density 3. Its bottom margin follows the button's bottom
                                    // padding.
                                    paramsCallToAction.leftMargin = (int) UIHelper.dpToPx(28, context);
                                    paramsCallToAction.rightMargin = (int) UIHelper.dpToPx(28, context);
                                    paramsCallToAction.bottomMargin = (int) UIHelper.dpToPx(carousel.content.buttons.get(position).padding.bottom, context);

                                    // A rounded fill with a 25 dp radius. On a pill at most 50 dp
                                    // tall, that radius makes the ends fully round.
                                    GradientDrawable drawable = new GradientDrawable();
                                    drawable.setColor(FEColor.resolve(buttonData.callToAction.backgroundColor));
                                    drawable.setCornerRadius(UIHelper.dpToPx(25, context));
                                    drawable.setStroke(0, FEColor.resolve(buttonData.callToAction.backgroundColor));
                                    layoutCallToAction.setBackground(drawable);

                                    // The adapter, not the pager, adds the page to the container,
                                    // so destroyItem has to remove that same view.
                                    container.addView(view);

                                    return view;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns missingId into its name
        // for the message, and throws Resources.NotFoundException if the id has no name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The object passed back is the view that instantiateItem added.
        container.removeView((View) object);
    }
}
