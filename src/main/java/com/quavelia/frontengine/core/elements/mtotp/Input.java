/*
 * Gson-mapped styling shared by all six code boxes, plus smsRead, which makes the controller start
 * SMS listening on bind.
 */
package com.quavelia.frontengine.core.elements.mtotp;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Input {

	@SerializedName("textInfo")
	public FETextInfo textInfo;

	@SerializedName("backgroundColor")
	public FEColor backgroundColor;

	@SerializedName("smsRead")
	public boolean smsRead;

}
