/*
 * Element type for the row of shortcuts. Gson fills content from the "content" key, and the
 * element names its layout and creates a new MTShortcutsController to check and style it.
 */
package com.quavelia.frontengine.core.elements.mtshortcuts;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTShortcuts extends FEElement
{
	@SerializedName("content")
	public Content content;

	@Override
	public final int getLayoutId()
	{
		return R.layout.mt_shortcuts_layout;
	}

	@Override
	public final FEElementController createController()
	{
		return new MTShortcutsController();
	}
}
