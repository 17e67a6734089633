/*
 * Controller that checks the element's layout, keeps its ViewPager, and on the first full update
 * styles the container and installs a CarouselAdapter. initView must run before updateElement,
 * because updateElement uses the binding that initView creates. The error and debug views are
 * handled on every update, while the styling and adapter setup is skipped once bound is set.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel4;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtAddonCarousel4LayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTAddOnCarousel4Controller extends FEElementController {

    public MtAddonCarousel4LayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel model, View root) {
        // bindViews runs before the checks, so it has already run even when a required view turns
        // out to be absent.
        bindViews(model, root);
        // check the layout's required views; the first missing one is reported by its resource name
        int id = R.id.leftIcon;
        if ((ImageView) ViewBindings.findChildViewById(root, id) != null) {
            id = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) != null) {
                id = R.id.rightIcon;
                if ((ImageView) ViewBindings.findChildViewById(root, id) != null) {
                    id = R.id.badgeIcon;
                    if ((ImageView) ViewBindings.findChildViewById(root, id) != null) {
                        id = R.id.topIcon;
                        if ((ImageView) ViewBindings.findChildViewById(root, id) != null) {
                            id = R.id.viewPager;
                            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(root, id);
                            if (pager != null) {
                                // Only the ViewPager is kept; the other five lookups just confirm
                                // that those views exist.
                                binding = new MtAddonCarousel4LayoutBinding(pager);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(final FEElement e) {
        MTAddOnCarousel4 element = (MTAddOnCarousel4) e;
        // If addErrorView returns true for the content's errorInfo, nothing else is set up. This
        // check runs on every call, ahead of the bound guard.
        if (UIHelper.addErrorView(rootLayout, element.content.errorInfo)) return;

        UIHelper.addDebugLabel(rootLayout, element);

        // Styling and the adapter are applied once, so later calls with new data stop here and do
        // not rebuild the pages.
        if (bound) return;

        contentLayout.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));

        BorderHelper.applyBorder(element.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

        UIHelper.applyPadding(contentLayout, element.content.padding);

        ConstraintLayout.LayoutParams cpLayout = (ConstraintLayout.LayoutParams) binding.pager.getLayoutParams();
        // The pager height adds 14dp to the card height; for example, buttonsHeight 200 gives
        // 214dp. The layout params object is edited in place.
        cpLayout.height = (int) UIHelper.dpToPx(element.content.carousel.buttonsHeight + 14 , rootLayout.getContext());
        CarouselAdapter adapter = new CarouselAdapter(rootLayout.getContext(), element, this.viewModel);
        binding.pager.setAdapter(adapter);
        // Keeps three pages on each side of the current one alive, so neighbouring cards stay
        // built while swiping.
        binding.pager.setOffscreenPageLimit(3);
        // With clipping off and equal side padding, neighbouring pages are drawn into the padding
        // strips, which shows the edges of adjacent cards. The page margin uses the same gap.
        binding.pager.setClipToPadding(false);
        binding.pager.setPageMargin((int) UIHelper.dpToPx(element.content.carousel.paddingBetweenButtons, rootLayout.getContext()));
        binding.pager.setPadding((int) UIHelper.dpToPx(element.content.carousel.paddingBetweenButtons, rootLayout.getContext()), 0, (int) UIHelper.dpToPx(element.content.carousel.paddingBetweenButtons, rootLayout.getContext()), 0);

        bound = true;
    }
}
