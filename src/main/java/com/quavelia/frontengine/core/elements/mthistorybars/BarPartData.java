/*
 * Describes one stacked segment of a bar, read by Gson: its height in dp plus fill and outline
 * colors.
 */
package com.quavelia.frontengine.core.elements.mthistorybars;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

class BarPartData
{
	@SerializedName("height")
	public int height;
	@SerializedName("color")
	public FEColor color;
	@SerializedName("border")
	public FEColor border;
}
