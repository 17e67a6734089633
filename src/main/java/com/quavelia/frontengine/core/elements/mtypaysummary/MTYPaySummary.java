/*
 * Element model deserialized by Gson, whose content field holds all the summary data; it renders
 * with mty_pay_summary_layout and creates a new MTYPaySummaryController.
 */
package com.quavelia.frontengine.core.elements.mtypaysummary;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTYPaySummary extends FEElement {
	@Override
	public final int getLayoutId() {
		return R.layout.mty_pay_summary_layout;
	}

	@Override
	public final FEElementController createController() {
		return new MTYPaySummaryController();
	}

	@SerializedName("content")
	public Content content;
}
