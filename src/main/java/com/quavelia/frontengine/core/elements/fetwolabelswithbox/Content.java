/*
 * Gson-mapped payload for the two-label element: shared border, padding, background, optional
 * separator and error info, plus one Label per side. The controller dereferences label1 and label2
 * without null checks, so both must be present.
 */
package com.quavelia.frontengine.core.elements.fetwolabelswithbox;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;

class Content {
	@SerializedName("border")
	public FEBorder border;
	@SerializedName("padding")
	public FEPadding padding;
	@SerializedName("separator")
	public FESeparator separator;
	@SerializedName("label1")
	public Label label1;
	@SerializedName("label2")
	public Label label2;
	/**
	 * If UIHelper.addErrorView reports true for this value, the controller skips all other
	 * styling.
	 */
	@SerializedName("errorInfo")
	public FEErrorInfo errorInfo;
	@SerializedName("backgroundColor")
	public FEColor backgroundColor;
}
