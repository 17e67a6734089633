/*
 * Text settings plus a fill colour. The adapter uses it for the discount banner and the
 * call-to-action pill, resolving the colour through FEColor.resolve.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

@SuppressWarnings("ALL")
class LabelWithBackground {

	@SerializedName("textInfo")
	public FETextInfo textInfo;

	@SerializedName("backgroundColor")
	public FEColor backgroundColor;
}
