/*
 * Gson-mapped styling shared by all four PIN boxes; textInfo.keyboardType also selects the input
 * type and numericPassword handling.
 */
package com.quavelia.frontengine.core.elements.mtpin;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Input {

	@SerializedName("textInfo")
	public FETextInfo textInfo;

	@SerializedName("backgroundColor")
	public FEColor backgroundColor;

}
