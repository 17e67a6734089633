/*
 * Pairs text styling with the htmlText flag that is passed to TextViewHelper.applyTextInfo for
 * bill labels.
 */
package com.quavelia.frontengine.core.elements.mtypaysummary;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelData {
	@SerializedName("textInfo")
	public FETextInfo textInfo;
	@SerializedName("htmlText")
	public boolean htmlText;
}
