/*
 * Supplies ViewPager pages, one per entry in the element's buttons list, each a card inflated from
 * a layout and styled from its ButtonData. The constructor computes one page-width fraction up
 * front. ViewPager calls instantiateItem to build and add a page and destroyItem to remove it, and
 * the two are matched through the view itself as the page key. Each card gets a gradient
 * background, an optional discount badge, three labels, a call-to-action pill and a footer. It
 * also carries the element, the view model and its submit data as view tags.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel4;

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

    /**
     * Its content must have non-null buttons, carousel and padding, because the constructor and
     * getCount read them without checks.
     */
    public final MTAddOnCarousel4 element;
    public final Context context;
    public final FEContentViewModel model;
    public final LayoutInflater inflater;
    /**
     * The fraction of the pager width that each page takes, fixed at construction.
     */
    public final float pageRatio;

    public CarouselAdapter(Context context, MTAddOnCarousel4 element, FEContentViewModel model) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.element = element;
        this.model = model;
        float buttonWidth = UIHelper.dpToPx(element.content.carousel.buttonsWidth, context);
        // The value of FrontEngine.instance.counter is read once as the screen width, so later
        // changes to it do not alter pageRatio.
        float screenWidth = FrontEngine.instance.counter;

        // page width as a fraction of the screen width left after the carousel padding
        float marginsWithPadding = UIHelper.dpToPx(element.content.carousel.paddingBetweenButtons * 2 + element.content.padding.left + element.content.padding.right, context);
        // Example: buttonsWidth 280, paddingBetweenButtons 8 and content padding 16 and 16 give
        // margins of 48dp. If dpToPx turns these into 840px and 144px and the width is 1080, the
        // ratio is 840 / 936 ≈ 0.90, so part of the next card shows. This is float division, so a
        // zero denominator gives infinity instead of an exception.
        this.pageRatio = buttonWidth / (screenWidth - marginsWithPadding);
    }

    @Override
    public final int getCount() {
        // Throws NullPointerException if the data had no buttons list; an empty list gives a pager
        // with no pages.
        return element.content.buttons.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own view, as returned from instantiateItem.
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added for this page.
        View v = (View) object;
        container.removeView(v);
    }

    @Override
    public final float getPageWidth(int position) {
        // Every position returns the same fraction, so all cards share one width; ViewPager scales
        // it by its own width.
        return pageRatio;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false, so the view joins the container only at the end, after every
        // lookup and all styling succeed. A failed lookup therefore throws without leaving a
        // half-built page in the pager.
        View view = inflater.inflate(R.layout.mt_addon_carousel4_item_layout, container, false);

        // look up the card views; the first missing one is reported by its resource name
        int id = R.id.labelBottom;
        // id is reassigned before each lookup, so at the throw below it holds the first id whose
        // view was not found. For example, if the discount view is absent, the message names
        // R.id.discount.
        TextView labelBottom = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelBottom != null) {
            id = R.id.callToActionContainer;
            ConstraintLayout callToActionContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (callToActionContainer != null) {
                id = R.id.callToAction;
                TextView callToAction = (TextView) ViewBindings.findChildViewById(view, id);
                if (callToAction != null) {
                    id = R.id.discount;
                    TextView discount = (TextView) ViewBindings.findChildViewById(view, id);
                    if (discount != null) {
                        id = R.id.footerLabel;
                        TextView footerLabel = (TextView) ViewBindings.findChildViewById(view, id);
                        if (footerLabel != null) {
                            id = R.id.footer;
                            View footer = ViewBindings.findChildViewById(view, id);
                            if (footer != null) {
                                id = R.id.priceLabel;
                                TextView price = (TextView) ViewBindings.findChildViewById(view, id);
                                if (price != null) {
                                    id = R.id.rootLayout;
                                    ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (rootLayout != null) {
                                        id = R.id.labelTop;
                                        TextView labelTop = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (labelTop != null) {

                                            //region Root Layout background

                                            rootLayout.setOnClickListener(new CarouselClickListener(4));
                                            // The top and bottom colors form a vertical
                                            // GradientDrawable, and the corner radius helper is
                                            // applied to that drawable before it becomes the
                                            // background.
                                            int cardStartColor = FEColor.resolve(element.content.buttons.get(position).gradientColorTop);
                                            int cardEndColor = FEColor.resolve(element.content.buttons.get(position).gradientColorBottom);
                                            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                                                    new int[]{cardStartColor, cardEndColor});
                                            CornerRadiusHelper.applyCornerRadius(rootLayout, element.content.buttons.get(position).cornerRadius, gd);
                                            rootLayout.setBackground(gd);
                                            // Taking the outline from the background and turning
                                            // on clipToOutline clips the card's children to its
                                            // rounded corners.
                                            rootLayout.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                                            rootLayout.setClipToOutline(true);
                                            //endregion

                                            //region Discount Info
                                            ButtonData buttonData = element.content.buttons.get(position);
                                            // The badge is optional; without it the discount view
                                            // keeps its layout defaults. Its side padding follows
                                            // the button's padding, and its top and bottom padding
                                            // are fixed at 5dp.
                                            if (buttonData.discount != null) {
                                                TextViewHelper.applyTextInfo(discount, buttonData.discount.textInfo, false);
                                                discount.setBackgroundColor(FEColor.resolve(buttonData.discount.backgroundColor));
                                                discount.setPadding((int) UIHelper.dpToPx(element.content.buttons.get(position).padding.left, context),
                                                        (int) UIHelper.dpToPx(5, context), //pad.top
                                                        (int) UIHelper.dpToPx(element.content.buttons.get(position).padding.right, context),
                                                        (int) UIHelper.dpToPx(5, context)); // pad.bottom
                                            }
                                            //endregion

                                            //region Labels
                                            TextViewHelper.applyTextInfo(labelTop, buttonData.labelTop.textInfo, buttonData.labelTop.htmlText);
                                            // Layout params are edited in place before the view is
                                            // attached, so the new margins apply at its first
                                            // layout. All three labels get the button's left
                                            // padding on the left and 10dp on the right.
                                            ConstraintLayout.LayoutParams labelTopLayout = (ConstraintLayout.LayoutParams) labelTop.getLayoutParams();
                                            labelTopLayout.leftMargin = (int) UIHelper.dpToPx(element.content.buttons.get(position).padding.left, context);
                                            labelTopLayout.rightMargin = (int) UIHelper.dpToPx(10, context);

                                            TextViewHelper.applyTextInfo(labelBottom, buttonData.labelBottom.textInfo, buttonData.labelBottom.htmlText);
                                            ConstraintLayout.LayoutParams labelBottomLayout = (ConstraintLayout.LayoutParams) labelBottom.getLayoutParams();
                                            labelBottomLayout.leftMargin = (int) UIHelper.dpToPx(element.content.buttons.get(position).padding.left, context);
                                            labelBottomLayout.rightMargin = (int) UIHelper.dpToPx(10, context);

                                            // Unlike the other two labels, price always passes
                                            // true as the third argument instead of a per-label
                                            // htmlText flag.
                                            TextViewHelper.applyTextInfo(price, buttonData.price.textInfo, true);
                                            ConstraintLayout.LayoutParams priceLayout = (ConstraintLayout.LayoutParams) price.getLayoutParams();
                                            priceLayout.leftMargin = (int) UIHelper.dpToPx(element.content.buttons.get(position).padding.left, context);
                                            priceLayout.rightMargin = (int) UIHelper.dpToPx(10, context);
                                            //endregion

                                            //region Button Call to action
                                            TextViewHelper.applyTextInfo(callToAction, buttonData.callToAction.textInfo, false);
                                            // Set after applyTextInfo, so the centred alignment
                                            // holds whatever that call did.
                                            callToAction.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                                            ConstraintLayout.LayoutParams callToActionLayout = (ConstraintLayout.LayoutParams) callToActionContainer.getLayoutParams();
                                            callToActionLayout.leftMargin = (int) UIHelper.dpToPx(28, context);
                                            callToActionLayout.rightMargin = (int) UIHelper.dpToPx(28, context);
                                            // The bottom margin is the button's bottom padding
                                            // plus 14dp; for example, padding.bottom 10 gives
                                            // 24dp.
                                            callToActionLayout.bottomMargin = (int) UIHelper.dpToPx(element.content.buttons.get(position).padding.bottom + 14, context);

                                            GradientDrawable gradCTA = new GradientDrawable();
                                            gradCTA.setColor(FEColor.resolve(buttonData.callToAction.backgroundColor));
                                            // A 28dp radius rounds the ends into semicircles for
                                            // any container up to 56dp tall.
                                            gradCTA.setCornerRadius(UIHelper.dpToPx(28,context));
                                            gradCTA.setStroke(0, FEColor.resolve(buttonData.callToAction.backgroundColor));
                                            callToActionContainer.setBackground(gradCTA);
                                            //endregion

                                            //region Button Footer

                                            GradientDrawable gradFooter = new GradientDrawable();
                                            gradFooter.setColor(FEColor.resolve(buttonData.footer.backgroundColor));
                                            float footerCornerRadius = UIHelper.dpToPx(element.content.buttons.get(position).cornerRadius, context);
                                            // Radii come in x,y pairs for top-left, top-right,
                                            // bottom-right and bottom-left, so only the
                                            // bottom-left corner is rounded, by the card's corner
                                            // radius.
                                            gradFooter.setCornerRadii(new float[]{0,0,0,0,0,0,footerCornerRadius, footerCornerRadius});
                                            gradFooter.setStroke(0, FEColor.resolve(buttonData.callToAction.backgroundColor));
                                            footer.setBackground(gradFooter);
                                            // The footer text is optional, but the footer object
                                            // itself must exist because its background color was
                                            // read above.
                                            if (element.content.buttons.get(position).footer.textInfo != null){
                                                TextViewHelper.applyTextInfo(footerLabel, element.content.buttons.get(position).footer.textInfo, false);
                                            }
                                            //endregion

                                            rootLayout.setTag(R.id.tagElement, element);
                                            rootLayout.setTag(R.id.tagViewModel, model);
                                            // The tags go on rootLayout, the same view that got
                                            // the click listener, and submit comes from the button
                                            // at this position.
                                            rootLayout.setTag(R.id.tagSubmit, element.content.buttons.get(position).submit);

                                            // Adding the view and returning it makes the view
                                            // itself the page key that isViewFromObject and
                                            // destroyItem expect.
                                            container.addView(view);
                                            return view;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource of the last id
        // tried.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
