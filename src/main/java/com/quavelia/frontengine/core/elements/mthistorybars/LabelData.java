/*
 * Gson-mapped axis label: its text info, whether that text is HTML, and a position.
 */
package com.quavelia.frontengine.core.elements.mthistorybars;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelData
{
	/**
	 * Y-axis labels use this as a bottom offset; the x-axis code does not read it.
	 */
	@SerializedName("position")
	public int position;
	@SerializedName("htmlText")
	public boolean htmlText;
	@SerializedName("textInfo")
	public FETextInfo textInfo;
}
