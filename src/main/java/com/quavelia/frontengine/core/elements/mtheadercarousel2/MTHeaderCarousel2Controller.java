/*
 * Drives the header carousel element. initView looks up the layout's views and builds the binding,
 * and then updateElement, which depends on that binding, colours the backgrounds, applies border
 * and padding and fills the ViewPager with a CarouselAdapter over the element's buttons. A
 * page-change listener passes the selected page to the dot indicator. This setup runs only while
 * the inherited bound flag is false and sets the flag at its end. If addErrorView accepts the
 * error info, the update stops before any of it.
 */
package com.quavelia.frontengine.core.elements.mtheadercarousel2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtHeaderCarousel2LayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTHeaderCarousel2Controller extends FEElementController {

    /**
     * Only initView assigns this, and updateElement reads it without a null check, so initView
     * must run first.
     */
    public MtHeaderCarousel2LayoutBinding binding;

    @Override
    public void updateElement(FEElement element) {
        MTHeaderCarousel2 mtHeaderCarousel2 = (MTHeaderCarousel2) element;
        // When this returns true, the debug label and the whole carousel setup are skipped.
        if (UIHelper.addErrorView(rootLayout, mtHeaderCarousel2.content.errorInfo)) return;
        UIHelper.addDebugLabel(rootLayout, element);

        // Repeating the setup would create a new adapter and add another page-change listener to
        // the pager.
        if (!bound){
            binding.topView.setBackgroundColor(FEColor.resolve(mtHeaderCarousel2.content.backgroundColor));
            binding.bottomView.setBackgroundColor(FEColor.resolve(mtHeaderCarousel2.content.headerColor));
            BorderHelper.applyBorder(mtHeaderCarousel2.content.border, rightIcon,topIcon,badgeIcon, leftIcon);
            if (mtHeaderCarousel2.content.padding != null){
                // The top gets 10dp and the bottom 5dp on top of the JSON padding, so a top of 0
                // and a bottom of 4 give 10dp and 9dp before conversion to pixels.
                contentLayout.setPadding((int) UIHelper.dpToPx((float) mtHeaderCarousel2.content.padding.left,contentLayout.getContext()),(int) UIHelper.dpToPx((float) mtHeaderCarousel2.content.padding.top+10,contentLayout.getContext()), (int) UIHelper.dpToPx((float) mtHeaderCarousel2.content.padding.right,contentLayout.getContext()),(int) UIHelper.dpToPx((float) mtHeaderCarousel2.content.padding.bottom+5,contentLayout.getContext()));
            }
            ((ConstraintLayout.LayoutParams) binding.viewPager.getLayoutParams()).height = (int) UIHelper.dpToPx((float) mtHeaderCarousel2.content.carousel.buttonsHeight, rootLayout.getContext());
            // create element views
            CarouselAdapter carouselAdapter = new CarouselAdapter(rootLayout.getContext(), mtHeaderCarousel2, viewModel);
            // The adapter reads the buttons straight from the element, so every button must have
            // padding, label and link by the time the pager builds its pages.
            binding.viewPager.setAdapter(carouselAdapter);

            // configure view pager
            binding.viewPager.setOffscreenPageLimit(3);
            // With clipToPadding off and the side padding set below, neighbouring pages draw into
            // the padding area instead of being cut off. The pager also keeps three pages on each
            // side alive.
            binding.viewPager.setClipToPadding(false);

            // The gap between pages is the full paddingBetweenButtons, while each side of the
            // pager gets half of it.
            binding.viewPager.setPageMargin((int) UIHelper.dpToPx((float) mtHeaderCarousel2.content.carousel.paddingBetweenButtons , rootLayout.getContext()));
            // The halving is integer division before the dp conversion, so a value of 15 gives 7dp
            // on each side next to a 15dp page margin.
            binding.viewPager.setPadding((int) UIHelper.dpToPx(mtHeaderCarousel2.content.carousel.paddingBetweenButtons / 2, rootLayout.getContext()), 0, (int) UIHelper.dpToPx(mtHeaderCarousel2.content.carousel.paddingBetweenButtons / 2, rootLayout.getContext()), 0);
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // setSelected redraws the indicator with this page's dot shown as the bar.
                    binding.indicator.setSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The indicator caps its dots at 20, however many buttons there are.
            binding.indicator.setDefaults(mtHeaderCarousel2.content.buttons.size());
            binding.indicator.setDotsColor(mtHeaderCarousel2.content.dotsColor);

            // With one button the dots are hidden, and the content padding is set again with 6dp
            // instead of 5dp added at the bottom, replacing the earlier values.
            if (mtHeaderCarousel2.content.buttons.size() == 1) {
                binding.indicator.setVisibility(View.GONE);
                FEPadding padding = mtHeaderCarousel2.content.padding;
                if (padding != null) {
                    contentLayout.setPadding((int) UIHelper.dpToPx((float) padding.left, contentLayout.getContext()), (int) UIHelper.dpToPx((float) padding.top + 10, contentLayout.getContext()), (int) UIHelper.dpToPx((float) padding.right, contentLayout.getContext()), (int) UIHelper.dpToPx((float) padding.bottom + 6, contentLayout.getContext()));
                }
            }

            // The flag is set last, so an exception above leaves the controller unbound and the
            // next update runs the setup again.
            bound = true;
        }
    }

    @Override
    public void initView(FEContentViewModel viewModel, View view) {
        // bindViews comes from the base class and runs before the lookups below.
        bindViews(viewModel, view);
        // look up the required views; the id of the first missing one is reported
        int missingId = R.id.backgroundView;
        // missingId is updated just before each lookup, so a failed lookup already names its view.
        // The lookup order is backgroundView, leftIcon, contentLayout, guideline, bottomView,
        // indicatorView, rightIcon, feCarouselConstraintLayout, badgeIcon, topIcon and viewPager.
        View topView = ViewBindings.findChildViewById(view, R.id.backgroundView);
        if (topView != null) {
            missingId = R.id.leftIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
                missingId = R.id.contentLayout;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                    missingId = R.id.mtHeaderCarouselGuideline;
                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.mtHeaderCarouselGuideline) != null) {
                        missingId = R.id.bottomView;
                        View bottomView = ViewBindings.findChildViewById(view, R.id.bottomView);
                        if (bottomView != null) {
                            missingId = R.id.indicatorView;
                            MTHeaderCarouselIndicator2View indicator = (MTHeaderCarouselIndicator2View) ViewBindings.findChildViewById(view,
                                    R.id.indicatorView);
                            if (indicator != null) {
                                missingId = R.id.rightIcon;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                                    missingId = R.id.feCarouselConstraintLayout;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.feCarouselConstraintLayout) != null) {
                                        missingId = R.id.badgeIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                                            // The inflated root must itself be a ConstraintLayout,
                                            // otherwise this cast throws ClassCastException.
                                            ConstraintLayout rootView = (ConstraintLayout) view;
                                            missingId = R.id.topIcon;
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                                                missingId = R.id.viewPager;
                                                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewPager);
                                                if (viewPager != null) {
                                                    // Only four of the views found are kept in the
                                                    // binding. The other lookups only check that those
                                                    // views exist.
                                                    binding = new MtHeaderCarousel2LayoutBinding(topView, bottomView, indicator,
                                                            viewPager);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only after a lookup returned null, and the message carries that
        // view's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
