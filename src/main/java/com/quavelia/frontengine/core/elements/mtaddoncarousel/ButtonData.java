/*
 * Holds the settings for one button in the first carousel variant, filled by Gson from the JSON
 * keys named in its annotations. CarouselAdapter reads the labels, submit, padding, corner radius
 * and the top and bottom gradient colours when it builds that button's page.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

@SuppressWarnings("ALL")
class ButtonData {

	@SerializedName("labelTop")
	public Label labelTop;

	@SerializedName("labelBottom")
	public Label labelBottom;

	@SerializedName("submit")
	public FESubmit submit;

	/**
	 * The adapter converts left, top and bottom from dp into the button's padding. The right side
	 * is fixed at 8 dp instead.
	 */
	@SerializedName("padding")
	public FEPadding padding;

	/**
	 * Given in dp and converted to pixels for the corner radius of the gradient background.
	 */
	@SerializedName("cornerRadius")
	public int cornerRadius;

	@SerializedName("gradientColorTop")
	public FEColor gradientColorTop;

	@SerializedName("gradientColorBottom")
	public FEColor gradientColorBottom;

	@SerializedName("pressedGradientColorTop")
	public FEColor pressedGradientColorTop;

	@SerializedName("pressedGradientColorBottom")
	public FEColor pressedGradientColorBottom;

	@SerializedName("shadowColor")
	public FEColor shadowColor;

	@SerializedName("shadowOffset")
	public int shadowOffset;

	@SerializedName("shadowRadius")
	public int shadowRadius;

}
