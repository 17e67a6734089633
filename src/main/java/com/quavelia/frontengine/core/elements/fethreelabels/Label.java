/*
 * Holds one label's display settings as Gson reads them from JSON, each field filled from the key
 * named in its @SerializedName: text styling, width share, inner padding, background image or
 * color, line spacing, underline, vertical alignment and submit data.
 */
package com.quavelia.frontengine.core.elements.fethreelabels;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {
	@SerializedName("htmlText")
	public boolean htmlText;

	@SerializedName("textInfo")
	public FETextInfo textInfo;

	/**
	 * When the JSON omits a key, primitives such as widthPercent, lineSpacing and the flags stay
	 * at 0 or false.
	 */
	@SerializedName("widthPercent")
	public int widthPercent;

	@SerializedName("innerPadding")
	public FEPadding innerPadding;

	@SerializedName("backImage")
	public String backImage;

	@SerializedName("backColor")
	public FEColor backColor;

	@SerializedName("lineSpacing")
	public float lineSpacing;

	@SerializedName("underline")
	public boolean underline;

	@SerializedName("verticalAlign")
	public String verticalAlign;

	@SerializedName("submit")
	public FESubmit submit;
}
