/*
 * Element type for the PIN entry. Gson fills content, createController supplies an MTPinController
 * and getLayoutId returns mt_pin_layout; the controller casts the element back to MTPin.
 */
package com.quavelia.frontengine.core.elements.mtpin;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTPin extends FEElement {

	@SerializedName("content")
	public Content content;

	@Override
	public final @NonNull FEElementController createController() {
		return new MTPinController();
	}

	@LayoutRes
	@Override
	public final int getLayoutId() {
		return R.layout.mt_pin_layout;
	}

}
