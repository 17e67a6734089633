/*
 * Groups the settings Gson reads for a time picker's content block: the picker's own styling and
 * bounds, the surrounding padding, border and background, the submit data and any error info.
 */
package com.quavelia.frontengine.core.elements.fetimepicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {
	@SerializedName("timePicker")
	public TimePicker timePicker;

	@SerializedName("padding")
	public FEPadding padding;

	@SerializedName("border")
	public FEBorder border;

	@SerializedName("backgroundColor")
	public FEColor backgroundColor;

	@SerializedName("submit")
	public FESubmit submit;

	/**
	 * When UIHelper.addErrorView takes this and returns true, updateElement stops before any
	 * styling.
	 */
	@SerializedName("errorInfo")
	public FEErrorInfo errorInfo;
}
