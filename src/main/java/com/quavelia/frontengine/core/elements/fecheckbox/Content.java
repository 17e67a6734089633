/*
 * Gson-mapped settings for a check box element, read by FECheckboxController.updateElement when it
 * binds.
 */
package com.quavelia.frontengine.core.elements.fecheckbox;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {
    @SerializedName("check") public Check check;
    @SerializedName("label") public Label label;

	@SerializedName("padding") public FEPadding padding;
	@SerializedName("border") public FEBorder border;
	@SerializedName("backgroundColor") public FEColor backgroundColor;
	@SerializedName("errorInfo") public FEErrorInfo errorInfo;
	/**
	 * Its userAction entry "check" names the value read for the initial state and the parameter
	 * written on each user change.
	 */
	@SerializedName("submit") public FESubmit submit;
}
