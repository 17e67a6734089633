/*
 * Gson-mapped content of a status-progress row: border, background colour, padding, image and
 * label parts, and error info, which the controller reads once to style the row.
 */
package com.quavelia.frontengine.core.elements.festatusprogressitem;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class Content
{
	@SerializedName("border")
	public FEBorder border;

	@SerializedName("backgroundColor")
	public FEColor backgroundColor;

	@SerializedName("padding")
	public FEPadding padding;

	@SerializedName("image")
	public ImageData image;

	@SerializedName("label")
	public Label label;

	/**
	 * Passed first to UIHelper.addErrorView; when that returns true, updateElement applies none of
	 * the other fields.
	 */
	@SerializedName("errorInfo")
	public FEErrorInfo errorInfo;
}
