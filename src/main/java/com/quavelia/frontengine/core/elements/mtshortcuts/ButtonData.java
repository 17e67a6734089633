/*
 * One shortcut's round button: an image URL, the fill and line colours for its oval background,
 * and the submit action that is attached to the image view for the click handler.
 */
package com.quavelia.frontengine.core.elements.mtshortcuts;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class ButtonData
{
	@SerializedName("imageURL")
	public String imageURL;

	@SerializedName("backcolor")
	public FEColor backcolor;

	@SerializedName("pressedColor")
	public FEColor pressedColor;

	/**
	 * The JSON key is "linecolor"; this colour paints the 2.5 dp oval stroke around the image.
	 */
	@SerializedName("linecolor")
	public FEColor lineColor;

	@SerializedName("submit")
	public FESubmit submit;
}
