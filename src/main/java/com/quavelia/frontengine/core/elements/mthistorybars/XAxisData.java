package com.quavelia.frontengine.core.elements.mthistorybars;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the Gson-mapped x-axis labels, each shown in one equal-width column.
 */
class XAxisData
{
	@SerializedName("labels")
	public LabelData[] labels;
}
