/*
 * Wraps the text settings that TextViewHelper.applyTextInfo applies to one button label.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

@SuppressWarnings("ALL")
class Label {

	@SerializedName("textInfo")
	public FETextInfo textInfo;

}
