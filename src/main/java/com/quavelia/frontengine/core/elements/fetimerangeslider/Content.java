/*
 * Holds the settings Gson reads for a time range slider's content block: background, padding,
 * border, size, label, the value range as strings, start and end colors, track border and radius,
 * shadow color, and the data for the left and right handles.
 */
package com.quavelia.frontengine.core.elements.fetimerangeslider;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class Content {
	@SerializedName("backgroundColor")
	public FEColor backgroundColor;

	@SerializedName("errorInfo")
	public FEErrorInfo errorInfo;

	@SerializedName("padding")
	public FEPadding padding;

	@SerializedName("border")
	public FEBorder border;

	/**
	 * Primitive fields such as widthPercent, height, borderWidth and borderRadius read 0 when the
	 * JSON omits them; object and String fields read null.
	 */
	@SerializedName("widthPercent")
	public int widthPercent;

	@SerializedName("height")
	public int height;

	@SerializedName("label")
	public Label label;

	@SerializedName("minValue")
	public String minValue;

	@SerializedName("maxValue")
	public String maxValue;

	@SerializedName("startColor")
	public FEColor startColor;

	@SerializedName("endColor")
	public FEColor endColor;

	@SerializedName("borderWidth")
	public int borderWidth;

	@SerializedName("borderColor")
	public FEColor borderColor;

	@SerializedName("borderRadius")
	public int borderRadius;

	@SerializedName("shadowColor")
	public FEColor shadowColor;

	@SerializedName("sliderLeft")
	public SliderData sliderLeft;

	@SerializedName("sliderRight")
	public SliderData sliderRight;
}
