/*
 * Element type for a switch row: Gson fills content, getLayoutId names the layout, and
 * createController returns a controller that starts non-interactive.
 */
package com.quavelia.frontengine.core.elements.feswitch;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FESwitch extends FEElement
{
	@SerializedName("content")
	public Content content;

	@Override
	public final int getLayoutId()
	{
		return R.layout.fe_switch_layout;
	}

	@Override
	public final FEElementController createController()
	{
		FESwitchController controller = new FESwitchController();
		// FESwitchCheckedChangeListener acts on a change only while this is true.
		controller.interactive = false;

		return controller;
	}
}
