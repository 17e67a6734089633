/*
 * Element model for the two-icon item: Gson fills content, getLayoutId names the layout to show,
 * and createController returns a new FEItemTwoIconController to fill it.
 */
package com.quavelia.frontengine.core.elements.feitemtwoicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

/**
 * Controller    : FEItemTwoIconController
 */
public class FEItemTwoIcon extends FEElement {

	@SerializedName("content")
	public Content content;

	@Override
	public final int getLayoutId() {
		return R.layout.fe_item_two_icon_layout;
	}

	@Override
	public final FEElementController createController() {
		// Each call returns a new controller.
		return new FEItemTwoIconController();
	}
}
