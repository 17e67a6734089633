/*
 * Element type for a pair of left and right buttons, filled in by Gson; it names the layout to
 * inflate and creates a fresh FETwoButtonsController to bind its content.
 */
package com.quavelia.frontengine.core.elements.fetwobuttons;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

@SuppressWarnings({"unused", "InnerClassMayBeStatic", "RedundantSuppression"})
public class FETwoButtons extends FEElement {

	@SerializedName("content")
	public Content content;

	@Override
	public final int getLayoutId() {
		return R.layout.fe_two_buttons_layout;
	}

	@Override
	public final FEElementController createController() {
		return new FETwoButtonsController();
	}
}
