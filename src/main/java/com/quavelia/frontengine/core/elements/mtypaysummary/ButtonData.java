/*
 * Describes the pay button of the total row: its text, its colors for the normal, pressed and
 * disabled looks, corner style, width limits, top margin and the submit sent on tap.
 */
package com.quavelia.frontengine.core.elements.mtypaysummary;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class ButtonData {
	@SerializedName("textInfo")
	public FETextInfo textInfo;
	@SerializedName("frameColor")
	public FEColor frameColor;
	@SerializedName("backColor")
	public FEColor backColor;
	@SerializedName("pressedColor")
	public FEColor pressedColor;
	/**
	 * 1 selects a corner radius of 8; any other value gives 25.
	 */
	@SerializedName("cornerStyle")
	public int cornerStyle;
	@SerializedName("disabledFrameColor")
	public FEColor disabledFrameColor;
	@SerializedName("disabledColor")
	public FEColor disabledColor;
	@SerializedName("disabledTextColor")
	public FEColor disabledTextColor;
	/**
	 * Percent of the root width, applied this way only on API 23 and lower.
	 */
	@SerializedName("minWidth")
	public int minWidth;
	@SerializedName("maxWidth")
	public int maxWidth;
	@SerializedName("submit")
	public FESubmit submit;
	@SerializedName("marginTop")
	public int marginTop;
}
