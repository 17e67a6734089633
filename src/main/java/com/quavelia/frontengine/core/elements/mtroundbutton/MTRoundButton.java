/*
 * Element type for the round button. Gson fills content from the "content" key, and the element
 * supplies its layout resource and a controller that checks and styles that layout.
 */
package com.quavelia.frontengine.core.elements.mtroundbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTRoundButton extends FEElement
{
	@SerializedName("content")
	public Content content;

	@Override
	public final int getLayoutId()
	{
		return R.layout.mt_round_button_layout;
	}

	/**
	 * Each call returns a new controller, so this method never hands out a shared one.
	 */
	@Override
	public final FEElementController createController()
	{
		return new MTRoundButtonController();
	}
}
