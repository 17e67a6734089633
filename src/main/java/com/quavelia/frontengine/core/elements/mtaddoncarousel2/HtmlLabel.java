/*
 * Price label settings. The adapter applies textInfo with true as the third argument, unlike the
 * other labels.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

@SuppressWarnings("ALL")
class HtmlLabel {

	@SerializedName("textInfo")
	public FETextInfo textInfo;

	@SerializedName("htmlText")
	public boolean htmlText;
}
