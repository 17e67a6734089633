/*
 * Gson-mapped content of the two-links item: background, border, padding, a split percentage, line
 * colour, left and right labels, error info and an optional separator.
 */
package com.quavelia.frontengine.core.elements.feitemtwolinks;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;

class Content {
	@SerializedName("backgroundColor")
	public FEColor backgroundColor;
	@SerializedName("border")
	public FEBorder border;
	@SerializedName("padding")
	public FEPadding padding;
	/**
	 * Passed unchanged to UIHelper.setBiasPercent for the first link.
	 */
	@SerializedName("splitPercent")
	public int splitPercent;
	/**
	 * Applied to the layout's separator view; the separate separator field goes to
	 * UIHelper.addSeparator.
	 */
	@SerializedName("lineColor")
	public FEColor lineColor;
	@SerializedName("labelLeft")
	public Label labelLeft;
	@SerializedName("labelRight")
	public Label labelRight;
	@SerializedName("errorInfo")
	public FEErrorInfo errorInfo;
	@SerializedName("separator")
	public FESeparator separator;
}
