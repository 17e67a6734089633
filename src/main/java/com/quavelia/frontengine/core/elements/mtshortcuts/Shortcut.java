package com.quavelia.frontengine.core.elements.mtshortcuts;

import com.google.gson.annotations.SerializedName;

/**
 * One slot's data; button and label must both be present, because the controller reads them
 * unchecked.
 */
class Shortcut
{
	@SerializedName("button")
	public ButtonData button;

	@SerializedName("label")
	public Label label;
}
