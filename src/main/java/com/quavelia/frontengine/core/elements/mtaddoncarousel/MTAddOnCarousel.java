/*
 * Element model for the first carousel variant. Gson fills content, createController supplies the
 * controller that renders it, and getLayoutId names its layout.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTAddOnCarousel extends FEElement {

	@SerializedName("content")
	public Content content;

	@Override
	public final FEElementController createController() {
		return new MTAddOnCarouselController();
	}

	@Override
	public final int getLayoutId() {
		return R.layout.mt_addon_carousel_layout;
	}
}
