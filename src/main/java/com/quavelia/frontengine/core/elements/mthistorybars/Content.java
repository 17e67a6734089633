/*
 * Groups what the history bar chart element reads from its JSON content: the container's
 * background, border and padding, the two axes, and the bars area. It also carries error info
 * that, when the controller turns it into an error view, stops the chart from being built.
 */
package com.quavelia.frontengine.core.elements.mthistorybars;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class Content
{
	@SerializedName("backgroundColor")
	public FEColor backgroundColor;
	@SerializedName("border")
	public FEBorder border;
	@SerializedName("padding")
	public FEPadding padding;
	@SerializedName("yAxis")
	public YAxisData yAxis;
	@SerializedName("barsArea")
	public BarsAreaData barsArea;
	@SerializedName("xAxis")
	public XAxisData xAxis;
	@SerializedName("errorInfo")
	public FEErrorInfo errorInfo;
}
