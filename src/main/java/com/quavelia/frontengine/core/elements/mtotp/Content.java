/*
 * Gson-mapped content of the six-box code element: input styling, the submit that carries the
 * entered code, an error shown instead of the boxes, and the container's border, background colour
 * and padding.
 */
package com.quavelia.frontengine.core.elements.mtotp;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {

	@SerializedName("input")
	public Input input;

	@SerializedName("errorInfo")
	public FEErrorInfo errorInfo;

	@SerializedName("submit")
	public FESubmit submit;

	@SerializedName("border")
	public FEBorder border;

	@SerializedName("backgroundColor")
	public FEColor backgroundColor;

	@SerializedName("padding")
	public FEPadding padding;

	/**
	 * Read only on the first bind; when true, the first box takes focus and the soft keyboard
	 * opens.
	 */
	@SerializedName("autoFocus")
	public boolean autoFocus;

}
