/*
 * Gson-mapped horizontal line: its color and a position measured up from the bottom.
 */
package com.quavelia.frontengine.core.elements.mthistorybars;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

class LineData
{
	@SerializedName("position")
	public int position;
	@SerializedName("color")
	public FEColor color;
}
