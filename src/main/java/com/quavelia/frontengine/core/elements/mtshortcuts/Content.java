/*
 * Content of the shortcuts element, read by Gson: shared padding, border, background colour, error
 * info and the list of shortcut entries.
 */
package com.quavelia.frontengine.core.elements.mtshortcuts;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

import java.util.ArrayList;

class Content
{
	@SerializedName("padding")
	public FEPadding padding;

	@SerializedName("border")
	public FEBorder border;

	@SerializedName("backgroundColor")
	public FEColor backgroundColor;

	/**
	 * Entries map by position: the i-th entry fills the i-th child of the shortcuts container.
	 * When the list is null, no items are styled.
	 */
	@SerializedName("shortcut")
	public ArrayList<Shortcut> shortcut;

	@SerializedName("errorInfo")
	public FEErrorInfo errorInfo;
}
