/*
 * Binds the header carousel layout to an MTHeaderCarousel element. initView must run before
 * updateElement: it confirms that each expected child view exists, throws with the name of the
 * first missing one, and builds the binding from the top and bottom views, the dot indicator and
 * the ViewPager. updateElement shows an error view when one is needed. Otherwise, once per
 * controller, it colors the header views, applies border and padding, sizes the pager, attaches a
 * CarouselAdapter and wires page changes to the indicator. A single button hides the indicator and
 * widens the bottom padding.
 */
package com.quavelia.frontengine.core.elements.mtheadercarousel;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtHeaderCarouselLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTHeaderCarouselController extends FEElementController {

    public MtHeaderCarouselLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel viewModel, View rootView) {
        bindViews(viewModel, rootView);

        // every view of the layout must be present, otherwise report the first missing id
        int missingId = R.id.backgroundView;
        // Each step stores the id it checks next, so leaving the nested ifs leaves missingId on
        // the first view not found; with all eleven found, the method returns before the throw.
        View topView = ViewBindings.findChildViewById(rootView, R.id.backgroundView);
        if (topView != null) {
            missingId = R.id.leftIcon;
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.leftIcon) != null) {
                missingId = R.id.contentLayout;
                if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout) != null) {
                    missingId = R.id.mtHeaderCarouselGuideline;
                    if ((Guideline) ViewBindings.findChildViewById(rootView, R.id.mtHeaderCarouselGuideline) != null) {
                        missingId = R.id.bottomView;
                        View bottomView = ViewBindings.findChildViewById(rootView, R.id.bottomView);
                        if (bottomView != null) {
                            missingId = R.id.indicatorView;
                            // The layout must declare MTHeaderCarouselIndicatorView at this id,
                            // since the cast throws for any other view type.
                            MTHeaderCarouselIndicatorView indicator = (MTHeaderCarouselIndicatorView) ViewBindings.findChildViewById(rootView,
                                    R.id.indicatorView);
                            if (indicator != null) {
                                missingId = R.id.rightIcon;
                                if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.rightIcon) != null) {
                                    missingId = R.id.feCarouselConstraintLayout;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.feCarouselConstraintLayout) != null) {
                                        missingId = R.id.badgeIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.badgeIcon) != null) {
                                            ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;
                                            missingId = R.id.topIcon;
                                            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.topIcon) != null) {
                                                missingId = R.id.viewPager;
                                                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.viewPager);
                                                if (viewPager != null) {
                                                    // Only the four views that updateElement reads
                                                    // through the binding are passed in.
                                                    binding = new MtHeaderCarouselLayoutBinding(topView, bottomView, indicator,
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
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        MTHeaderCarousel data = (MTHeaderCarousel) element;

        // When an error view is added nothing else runs and bound stays false, so a later update
        // without error info still builds the carousel.
        boolean errorInfo = UIHelper.addErrorView(rootLayout, data.content.errorInfo);
        if (!errorInfo) {
            UIHelper.addDebugLabel(rootLayout, data);

            // The setup below runs once per controller; repeated updates with new data do not
            // rebuild the adapter or the listeners.
            if (!bound) {


                binding.topView.setBackgroundColor(FEColor.resolve(data.content.backgroundColor));

                binding.bottomView.setBackgroundColor(FEColor.resolve(data.content.headerColor));

                BorderHelper.applyBorder(data.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

                // The padding is optional; each side is converted from dp to pixels, with 10 dp
                // added on top, so a top of 4 gives 14 dp.
                if (data.content.padding != null) {

                    contentLayout.setPadding(
                            (int) UIHelper.dpToPx(data.content.padding.left,
                                    contentLayout.getContext()),
                            (int) UIHelper.dpToPx(data.content.padding.top + 10,
                                    contentLayout.getContext()),
                            (int) UIHelper.dpToPx(data.content.padding.right,
                                    contentLayout.getContext()),
                            (int) UIHelper.dpToPx(data.content.padding.bottom,
                                    contentLayout.getContext()));
                }


                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.viewPager.getLayoutParams();
                // content.carousel must be non-null; the pager height is set in place on its
                // existing layout params to buttonsHeight dp.
                layoutParams.height = (int) UIHelper.dpToPx(data.content.carousel.buttonsHeight, rootLayout.getContext());

                // The adapter holds the whole element and reads its buttons from the same data
                // object.
                CarouselAdapter carouselAdapter = new CarouselAdapter(rootLayout.getContext(), data, viewModel);

                binding.viewPager.setAdapter(carouselAdapter);
                // Keeps up to three pages on each side of the current one alive instead of
                // recreating them while swiping.
                binding.viewPager.setOffscreenPageLimit(3);
                // Lets neighbouring pages draw into the pager's side padding, so part of the next
                // page shows beside the current one.
                binding.viewPager.setClipToPadding(false);
                binding.viewPager.setPageMargin((int) UIHelper.dpToPx(data.content.carousel.paddingBetweenButtons, rootLayout.getContext()));
                // Half the gap goes on each side in integer dp: a gap of 10 gives 5 dp per side,
                // and a gap of 7 gives 3.
                binding.viewPager.setPadding((int) UIHelper.dpToPx(data.content.carousel.paddingBetweenButtons / 2, rootLayout.getContext()), 0,
                        (int) UIHelper.dpToPx(data.content.carousel.paddingBetweenButtons / 2, rootLayout.getContext()),0);

                // Only onPageSelected does work here: it moves the indicator's highlighted dot to
                // that position. The other two are left empty.
                binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        binding.indicator.setSelected(position);
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }
                });

                // The dot count follows the button count and is capped at 20 inside the indicator.
                binding.indicator.setDefaults(data.content.buttons.size());
                binding.indicator.setDotsColor(data.content.dotsColor);

                // With one button there is nothing to page, so the dots are hidden and the padding
                // is set again, replacing the earlier call, with 6 dp more at the bottom; a bottom
                // of 4 becomes 10 dp.
                if (data.content.buttons.size()==1) {
                    binding.indicator.setVisibility(View.GONE);
                    FEPadding padding = data.content.padding;
                    if (padding != null) contentLayout.setPadding(
                            (int) UIHelper.dpToPx(padding.left,
                                    contentLayout.getContext()),
                            (int) UIHelper.dpToPx(padding.top + 10,
                                    contentLayout.getContext()),
                            (int) UIHelper.dpToPx(padding.right,
                                    contentLayout.getContext()),
                            (int) UIHelper.dpToPx(padding.bottom + 6,
                                    contentLayout.getContext()));

                }

                // Set only after every step succeeds, so an exception above leaves bound false.
                bound = true;
            }
        }
    }

}
