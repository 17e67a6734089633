/*
 * Gson-mapped title label: a width percentage and the text styling the controller applies to
 * titleText.
 */
package com.quavelia.frontengine.core.elements.feitemtwoicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {
	@SerializedName("widthPercent")
	public int widthPercent;
	@SerializedName("textInfo")
	public FETextInfo textInfo;
}
