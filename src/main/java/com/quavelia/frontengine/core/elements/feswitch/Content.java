/*
 * Gson-mapped content of a switch row: error info, label, switch settings, border, background
 * colour, padding, and the submit that supplies its initial value and sends its changes.
 */
package com.quavelia.frontengine.core.elements.feswitch;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content
{
	@SerializedName("errorInfo")
	public FEErrorInfo errorInfo;

	@SerializedName("label")
	public Label label;

	/**
	 * The JSON key is the Java keyword switch, so the field takes another name.
	 */
	@SerializedName("switch")
	public Switch switchData;

	@SerializedName("border")
	public FEBorder border;

	@SerializedName("backgroundColor")
	public FEColor backgroundColor;

	@SerializedName("padding")
	public FEPadding padding;

	/**
	 * Its userAction entry under "switch" names the key used both to read the initial value and to
	 * send the new state.
	 */
	@SerializedName("submit")
	public FESubmit submit;
}
