/*
 * Gson-mapped highlight band, filled from the bottom edge of the bars area up to its height.
 */
package com.quavelia.frontengine.core.elements.mthistorybars;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

class HighlightedAreaData
{
	@SerializedName("color")
	public FEColor color;
	@SerializedName("height")
	public int height;
}
