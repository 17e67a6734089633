/*
 * Binds a carousel element to its layout. initView checks for the required views and keeps the
 * indicator and the ViewPager. updateElement then builds a CarouselAdapter, sizes and spaces the
 * pager, and links page changes to the indicator. The shared bound flag limits this setup to the
 * first error-free update, so the adapter and the page listener are added once.
 */
package com.quavelia.frontengine.core.elements.fecarousel;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeCarouselLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FECarouselController extends FEElementController {

    /**
     * Holds only the indicator view; the pager is kept separately in pager.
     */
    public FeCarouselLayoutBinding binding;
    public ViewPager pager;

    /**
     * Updates a carousel with its data. Creates its adapter, but also loads
     * data for the indicator view.
     *
     * @see FECarouselIndicatorView
     * @param element The carousel to be updated.
     */
    @Override
    public final void updateElement(final FEElement element) {
        final FECarousel carousel = (FECarousel) element;

        // An error view ends the update before bound is set, so a later call can still build the
        // pager.
        if (UIHelper.addErrorView(
                rootLayout,
                carousel.content.errorInfo)) return;
        UIHelper.addDebugLabel(rootLayout, carousel);

        // Without this guard, each update would add another page change listener.
        if (bound) return;
        contentLayout.setBackgroundColor(FEColor.resolve(carousel.content.backgroundColor));
        BorderHelper.applyBorder(carousel.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, carousel.content.padding);

        final CarouselAdapter adapter = new CarouselAdapter(rootLayout.getContext(),
                carousel,
                viewModel);

        ((ConstraintLayout.LayoutParams) this.pager.getLayoutParams()).height
                = (int) UIHelper.dpToPx(carousel.content.carousel.imagesHeight,
                rootLayout.getContext());

        // The pager height set just above comes from imagesHeight in dp; 150 dp at density 2 gives
        // 300 px.
        this.pager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one instantiated, so nearby images
        // are loaded ahead.
        this.pager.setOffscreenPageLimit(3); //pre-load
        // With clip-to-padding off, pages are drawn into the side padding set below, so
        // neighbouring images show at the edges.
        this.pager.setClipToPadding(false);

        //add margin and padding
        this.pager.setPageMargin((int) UIHelper.dpToPx(carousel.content.carousel.paddingBetweenImages,
                rootLayout.getContext()));
        // The same dp value sets both the gap between pages and the left and right padding; 8 dp
        // at density 2 gives 16 px for each.
        this.pager.setPadding((int) UIHelper.dpToPx(carousel.content.carousel.paddingBetweenImages, rootLayout.getContext()), 0,
                (int) UIHelper.dpToPx(carousel.content.carousel.paddingBetweenImages, rootLayout.getContext()), 0);

        this.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the filled indicator dot in step with the page the user lands on.
                binding.indicatorView.setSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // The dot count follows the image count, capped at 20 by setDefaults; the first dot starts
        // filled because selectedIndex defaults to 0.
        binding.indicatorView.setDefaults(carousel.content.carousel.images.size());

        bound = true;
    }

    @Override
    public final void initView(final FEContentViewModel viewModel, final View rootView) {
        // Runs before the checks, so it has already run even when the exception below follows.
        bindViews(viewModel, rootView);

        // id reported when a required view is missing
        int missingId = R.id.leftIcon;
        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.leftIcon) != null) {
            missingId = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout) != null) {
                missingId = R.id.indicatorView;
                FECarouselIndicatorView indicatorView = (FECarouselIndicatorView) ViewBindings.findChildViewById(rootView, R.id.indicatorView);
                if (indicatorView != null) {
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
                                    if ((ViewPager) ViewBindings.findChildViewById(rootView, R.id.viewPager) != null) {
                                        // Only the indicator goes into the binding; the pager is
                                        // fetched again by findViewById, and the other views are
                                        // only required to exist.
                                        this.binding = new FeCarouselLayoutBinding(indicatorView);
                                        this.pager = (ViewPager) rootView.findViewById(R.id.viewPager);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the view checked last, which is the first one found missing.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
