/*
 * Text styling for a shortcut's caption, read by MTShortcutsController.
 */
package com.quavelia.frontengine.core.elements.mtshortcuts;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label
{
	@SerializedName("textInfo")
	public FETextInfo textInfo;
}
