/*
 * Gson-mapped settings for the drawn chart area: its height and bar width, an optional bottom
 * highlight band, horizontal lines and the bars themselves.
 */
package com.quavelia.frontengine.core.elements.mthistorybars;

import com.google.gson.annotations.SerializedName;

class BarsAreaData
{
	@SerializedName("height")
	public int height;
	@SerializedName("barWidth")
	public int barWidth;
	@SerializedName("highlightedArea")
	public HighlightedAreaData highlightedArea;
	@SerializedName("lines")
	public LineData[] lines;
	@SerializedName("bars")
	public BarData[] bars;
}
