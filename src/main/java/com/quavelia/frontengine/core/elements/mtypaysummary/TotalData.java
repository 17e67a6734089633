/*
 * Styles the total row: its border and padding, the description and value labels, whose htmlText
 * flags the controller ignores, and the pay button.
 */
package com.quavelia.frontengine.core.elements.mtypaysummary;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class TotalData {
	@SerializedName("border")
	public FEBorder border;
	@SerializedName("padding")
	public FEPadding padding;
	@SerializedName("totalDesc")
	public LabelData totalDesc;
	@SerializedName("totalValue")
	public LabelData totalValue;
	@SerializedName("button")
	public ButtonData button;
}
