package com.quavelia.frontengine.core.elements.mthistorybars;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped y-axis: its labels plus widthPercent, the share of screen width kept from the bars
 * bitmap.
 */
class YAxisData
{
	@SerializedName("height")
	public int height;
	@SerializedName("widthPercent")
	public int widthPercent;
	@SerializedName("labels")
	public LabelData[] labels;
}
