/*
 * Holds one bar of the chart as a Gson-mapped array of stacked parts.
 */
package com.quavelia.frontengine.core.elements.mthistorybars;

import com.google.gson.annotations.SerializedName;

class BarData
{
	@SerializedName("parts")
	public BarPartData[] parts;
}
