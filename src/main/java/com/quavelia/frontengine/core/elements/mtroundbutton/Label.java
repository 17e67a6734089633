/*
 * Label of a round button: its text styling plus a flag passed as the last argument of
 * TextViewHelper.applyTextInfo.
 */
package com.quavelia.frontengine.core.elements.mtroundbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label
{
	@SerializedName("htmlText")
	public boolean htmlText;

	@SerializedName("textInfo")
	public FETextInfo textInfo;
}
