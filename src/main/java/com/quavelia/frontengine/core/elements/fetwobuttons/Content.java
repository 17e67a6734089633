/*
 * Gson-mapped JSON body of the two-buttons element: box, padding, border, error info and
 * background color for the whole element, plus one Button configuration for each side.
 */
package com.quavelia.frontengine.core.elements.fetwobuttons;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

@SuppressWarnings({"unused", "InnerClassMayBeStatic", "RedundantSuppression"})
class Content {

	@SerializedName("box")
	public FEBox box;

	@SerializedName("padding")
	public FEPadding padding;

	@SerializedName("border")
	public FEBorder border;

	// When this produces an error view, the controller stops and applies none of the other
	// styling.
	@SerializedName("errorInfo")
	public FEErrorInfo errorInfo;

	@SerializedName("backgroundColor")
	public FEColor backgroundColor;

	@SerializedName("buttonLeft")
	public Button buttonLeft;

	@SerializedName("buttonRight")
	public Button buttonRight;
}
