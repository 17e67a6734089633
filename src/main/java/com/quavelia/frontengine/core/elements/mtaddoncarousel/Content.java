/*
 * Top-level content of the first carousel element, read by Gson. The controller checks errorInfo
 * first and shows an error view instead of the carousel when one is reported.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

import java.util.ArrayList;

@SuppressWarnings("ALL")
class Content {

	@SerializedName("padding")
	public FEPadding padding;

	@SerializedName("backgroundColor")
	public FEColor backgroundColor;

	@SerializedName("border")
	public FEBorder border;

	@SerializedName("carousel")
	public Carousel carousel;

	/**
	 * Each entry becomes one pager page, and the size of the list is the adapter's page count.
	 */
	@SerializedName("buttons")
	public ArrayList<ButtonData> buttons;

	@SerializedName("errorInfo")
	public FEErrorInfo errorInfo;

}
