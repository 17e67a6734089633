/*
 * Binds an MTAddOnCarousel3 element to its view. initView runs the base binding and creates the
 * layout binding, and updateElement needs that binding to exist. updateElement either shows an
 * error view or styles the container and installs a CarouselAdapter on the pager. The styling and
 * adapter setup run only on the first error-free update, guarded by the bound flag.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavelia.frontengine.core.databinding.MtAddonCarouselLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTAddOnCarousel3Controller extends FEElementController {
    /**
     * This stays null until initView runs.
     */
    public MtAddonCarouselLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel model, View view) {
        bindViews(model, view);
        binding = MtAddonCarouselLayoutBinding.bind(view);
    }

    @Override
    public final void updateElement(FEElement element) {
        MTAddOnCarousel3 fe = (MTAddOnCarousel3) element;

        // When an error view is added, nothing else runs and bound stays false. A later error-free
        // update still performs the full setup.
        if (UIHelper.addErrorView(rootLayout, fe.content.errorInfo)) {
            return;
        }

        // The debug label is added on every call, outside the bound guard.
        UIHelper.addDebugLabel(rootLayout, fe);

        // This block runs once. A later element with different sizes or buttons does not rebuild
        // the adapter or restyle the container.
        if(!bound) {
            contentLayout.setBackgroundColor(FEColor.resolve(fe.content.backgroundColor));
            BorderHelper.applyBorder(fe.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
            UIHelper.applyPadding(contentLayout, fe.content.padding);

            ConstraintLayout.LayoutParams pagerlayoutParams = (ConstraintLayout.LayoutParams) binding.pager.getLayoutParams();
            // The pager height is buttonsHeight converted to pixels.
            pagerlayoutParams.height = (int)UIHelper.dpToPx(fe.content.carousel.buttonsHeight, rootLayout.getContext());

            CarouselAdapter adapter = new CarouselAdapter(rootLayout.getContext(), fe, viewModel);
            binding.pager.setAdapter(adapter);

            // Three pages on each side of the current one stay attached, so visible neighbours are
            // not re-created while scrolling.
            binding.pager.setOffscreenPageLimit(3);
            // Without clipping, the horizontal padding shows the neighbouring pages. With a gap of
            // 8 dp, each end gets 8 dp padding and pages are 8 dp apart. These are the two gaps
            // the adapter subtracts in its width fraction.
            binding.pager.setClipToPadding(false);
            binding.pager.setPageMargin((int)UIHelper.dpToPx(fe.content.carousel.paddingBetweenButtons, rootLayout.getContext()));
            binding.pager.setPadding((int)UIHelper.dpToPx(fe.content.carousel.paddingBetweenButtons, rootLayout.getContext()), 0, (int)UIHelper.dpToPx(fe.content.carousel.paddingBetweenButtons, rootLayout.getContext()), 0);

            bound = true;
        }
    }
}
