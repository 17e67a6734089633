/*
 * Holds one button of the second carousel variant, filled by Gson. CarouselAdapter turns it into a
 * page with top and bottom labels, a price, an optional discount banner and a call-to-action pill,
 * and stores submit as the button's tag.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel2;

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

	@SerializedName("price")
	public HtmlLabel price;

	/**
	 * May be null. The adapter then leaves the discount label as inflated.
	 */
	@SerializedName("discount")
	public LabelWithBackground discount;

	@SerializedName("callToAction")
	public LabelWithBackground callToAction;

	@SerializedName("submit")
	public FESubmit submit;

	/**
	 * Left sets the label margins and the discount padding, right sets the discount padding, and
	 * bottom sets the call-to-action margin.
	 */
	@SerializedName("padding")
	public FEPadding padding;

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
