/*
 * Renders the second carousel element. initView binds the base views and the layout binding. On
 * the first update that reports no error, updateElement styles the frame and sets up a ViewPager
 * whose adapter builds one page per button. The inherited bound flag stops later updates from
 * repeating that setup.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel2;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavelia.frontengine.core.databinding.MtAddonCarouselLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTAddOnCarousel2Controller extends FEElementController {

	public MtAddonCarouselLayoutBinding binding;

	@Override
	public final void updateElement(FEElement element) {
		// The cast throws ClassCastException for any other element type.
		// MTAddOnCarousel2.createController is what pairs this controller with that element.
		MTAddOnCarousel2 carousel = (MTAddOnCarousel2) element;

		if (!UIHelper.addErrorView(rootLayout, carousel.content.errorInfo)) {
			UIHelper.addDebugLabel(rootLayout, carousel);
			if (!bound) {
				contentLayout.setBackgroundColor(FEColor.resolve(carousel.content.backgroundColor));
				BorderHelper.applyBorder(carousel.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

				UIHelper.applyPadding(contentLayout, carousel.content.padding);

				// The pager's height becomes the button height converted to pixels. The cast
				// requires the pager's parent to be a ConstraintLayout.
				ViewGroup.LayoutParams params = binding.pager.getLayoutParams();
				((ConstraintLayout.LayoutParams) params).height = (int) UIHelper.dpToPx(carousel.content.carousel.buttonsHeight, rootLayout.getContext());

				CarouselAdapter adapter = new CarouselAdapter(rootLayout.getContext(), carousel, viewModel);
				binding.pager.setAdapter(adapter);
				binding.pager.setOffscreenPageLimit(3);
				// Clipping is off so that neighbouring pages draw into the side padding set below
				// and show at the edges.
				binding.pager.setClipToPadding(false);

				binding.pager.setPageMargin((int) UIHelper.dpToPx(carousel.content.carousel.paddingBetweenButtons, rootLayout.getContext()));
				// The side padding equals the page margin, and the adapter subtracts twice this
				// value when it works out each page's width fraction.
				binding.pager.setPadding((int) UIHelper.dpToPx(carousel.content.carousel.paddingBetweenButtons, rootLayout.getContext()), 0,
						(int) UIHelper.dpToPx(carousel.content.carousel.paddingBetweenButtons, rootLayout.getContext()), 0);

				bound = true;
			}
		}
	}

	@Override
	public final void initView(FEContentViewModel viewModel, View rootView) {
		bindViews(viewModel, rootView);
		binding = MtAddonCarouselLayoutBinding.bind(rootView);
	}

}
