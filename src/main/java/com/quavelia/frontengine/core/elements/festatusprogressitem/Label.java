/*
 * Gson-mapped label part: text info and an htmlText flag for TextViewHelper, innerBackColor
 * painted on the progress track, and the submit tagged on the text view.
 */
package com.quavelia.frontengine.core.elements.festatusprogressitem;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label
{
	@SerializedName("htmlText")
	public boolean htmlText;

	@SerializedName("textInfo")
	public FETextInfo textInfo;

	@SerializedName("underline")
	public boolean underline;

	@SerializedName("innerBackColor")
	public FEColor innerBackColor;

	@SerializedName("submit")
	public FESubmit submit;
}
