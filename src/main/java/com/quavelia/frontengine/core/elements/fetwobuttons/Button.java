/*
 * Gson-mapped JSON settings for one of the two buttons: its submit action, background, pressed and
 * frame colors, corner style, width limits and text styling.
 */
package com.quavelia.frontengine.core.elements.fetwobuttons;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

@SuppressWarnings({"unused", "InnerClassMayBeStatic", "RedundantSuppression"})
class Button {

	@SerializedName("submit")
	public FESubmit submit;

	@SerializedName("backColor")
	public FEColor backColor;

	@SerializedName("pressedColor")
	public FEColor pressedColor;

	@SerializedName("frameColor")
	public FEColor frameColor;

	// The controller uses radius 8 when this is 1 and radius 25 for any other value.
	@SerializedName("cornerStyle")
	public int cornerStyle;

	// Each unit is two percent of the container's measured width, so 30 allows up to 60 percent.
	@SerializedName("maxWidth")
	public int maxWidth;

	@SerializedName("minWidth")
	public int minWidth;

	@SerializedName("textInfo")
	public FETextInfo textInfo;
}
