/*
 * Element type for a status-progress row: Gson fills content, getLayoutId names the layout to
 * inflate, and createController returns a fresh FEStatusProgressItemController that binds that
 * layout to content.
 */
package com.quavelia.frontengine.core.elements.festatusprogressitem;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEStatusProgressItem extends FEElement
{
	@SerializedName("content")
	public Content content;

	@Override
	public final int getLayoutId()
	{
		return R.layout.fe_status_progress_item_layout;
	}

	@Override
	public final FEElementController createController()
	{
		return new FEStatusProgressItemController();
	}
}
