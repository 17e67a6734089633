/*
 * Gson-mapped switch label holding only the text info applied to the label view.
 */
package com.quavelia.frontengine.core.elements.feswitch;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label
{
	@SerializedName("textInfo")
	public FETextInfo textInfo;
}
