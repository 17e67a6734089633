/*
 * Sizes for the pager in dp, filled by Gson and converted to pixels by the adapter and controller.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
class Carousel {

	@SerializedName("paddingBetweenButtons")
	public int paddingBetweenButtons;

	@SerializedName("buttonsWidth")
	public int buttonsWidth;

	@SerializedName("buttonsHeight")
	public int buttonsHeight;

}
