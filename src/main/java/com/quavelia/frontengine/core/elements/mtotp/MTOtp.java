/*
 * Element type for the code entry. Gson fills content, createController supplies an
 * MTOtpController and getLayoutId returns mt_mac_layout; the controller casts the element back to
 * MTOtp in updateElement.
 */
package com.quavelia.frontengine.core.elements.mtotp;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTOtp extends FEElement {

	@SerializedName("content")
	public Content content;

	@Override
	public final @NonNull FEElementController createController() {
		return new MTOtpController();
	}

	@LayoutRes
	@Override
	public final int getLayoutId() {
		return R.layout.mt_mac_layout;
	}

}
