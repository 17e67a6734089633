/*
 * Defines the element whose JSON "content" holds all chart data. It supplies
 * mt_history_bars_layout as its layout and creates an MTHistoryBarsController to fill that layout.
 */
package com.quavelia.frontengine.core.elements.mthistorybars;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTHistoryBars extends FEElement
{
	@SerializedName("content")
	public Content content;

	@Override
	public final int getLayoutId()
	{
		return R.layout.mt_history_bars_layout;
	}

	@Override
	public final FEElementController createController()
	{
		return new MTHistoryBarsController();
	}
}
