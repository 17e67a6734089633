/*
 * Holds the picker's own settings as Gson reads them: text styling, the outline's corner radius,
 * stroke width and color, and the earliest and latest allowed times.
 */
package com.quavelia.frontengine.core.elements.fetimepicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class TimePicker {
	@SerializedName("textInfo")
	public FETextInfo textInfo;

	@SerializedName("borderRadius")
	public int borderRadius;

	@SerializedName("borderSize")
	public int borderSize;

	@SerializedName("borderColor")
	public FEColor borderColor;

	/**
	 * Strings in "HH:mm" form, turned into bounds by FETimePickerController.parseTime; empty or
	 * malformed ones mean no bound.
	 */
	@SerializedName("minTime")
	public String minTime;

	@SerializedName("maxTime")
	public String maxTime;
}
