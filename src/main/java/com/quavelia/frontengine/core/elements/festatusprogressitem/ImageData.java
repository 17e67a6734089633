/*
 * Gson-mapped image part: the URL loaded into the status icon, its bias percent, the line colour
 * for the connector, and the icon's submit.
 */
package com.quavelia.frontengine.core.elements.festatusprogressitem;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class ImageData
{
	@SerializedName("imageURL")
	public String imageURL;

	@SerializedName("widthPercent")
	public int widthPercent;

	@SerializedName("lineColor")
	public FEColor lineColor;

	@SerializedName("submit")
	public FESubmit submit;
}
