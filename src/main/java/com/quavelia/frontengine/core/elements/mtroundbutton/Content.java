/*
 * Holds the content block of a round button, read from JSON by Gson; MTRoundButtonController uses
 * it to style the view with padding, border, colours, the label, error info, the relative size and
 * an optional submit action.
 */
package com.quavelia.frontengine.core.elements.mtroundbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content
{
	@SerializedName("padding")
	public FEPadding padding;

	@SerializedName("border")
	public FEBorder border;

	@SerializedName("label")
	public Label label;

	@SerializedName("errorInfo")
	public FEErrorInfo errorInfo;

	@SerializedName("backgroundColor")
	public FEColor backgroundColor;
	@SerializedName("frameColor")
	public FEColor frameColor;

	/**
	 * Passed unchanged to UIHelper.setBiasPercent for the container; if the key is missing from
	 * the JSON, the value stays 0.
	 */
	@SerializedName("size")
	public int size;

	/**
	 * When null, the controller attaches no click listener to the container.
	 */
	@SerializedName("submit")
	public FESubmit submit;
}
