/*
 * Gson-mapped content of the two-icon item: background colour, border, padding, error info, a text
 * label, and left and right images.
 */
package com.quavelia.frontengine.core.elements.feitemtwoicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

/**
 * label, imageLeft and imageRight must be present in the JSON, because the controller reads their
 * fields directly on first bind.
 */
class Content {
	@SerializedName("backgroundColor")
	public FEColor backgroundColor;
	@SerializedName("border")
	public FEBorder border;
	@SerializedName("padding")
	public FEPadding padding;
	@SerializedName("errorInfo")
	public FEErrorInfo errorInfo;
	@SerializedName("label")
	public Label label;
	@SerializedName("imageLeft")
	public ImageData imageLeft;
	@SerializedName("imageRight")
	public ImageData imageRight;
}
