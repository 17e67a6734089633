package com.quavelia.frontengine.core.elements.mtypaysummary;

import android.view.View;
import com.quavelia.frontengine.core.elements.febuttonwithicon.LayoutWidthHelper;

// Sizes the total button relative to the measured width of the root layout.
public final class MTYPaySummaryWidthUpdater implements Runnable {
    public final MTYPaySummaryController controller;
    public final MTYPaySummary summary;

    public MTYPaySummaryWidthUpdater(MTYPaySummaryController mTYPaySummaryController, MTYPaySummary mTYPaySummary) {
        this.controller = mTYPaySummaryController;
        this.summary = mTYPaySummary;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MTYPaySummaryController mTYPaySummaryController = this.controller;
        int measuredWidth = mTYPaySummaryController.rootLayout.getMeasuredWidth();
        ButtonData buttonData = this.summary.content.total.button;
        // minWidth and maxWidth are percentages of the root width, multiplied before dividing to
        // keep precision. For example, a width of 1000 px with 30 and 80 gives 300 and 800.
        int minWidth = (buttonData.minWidth * measuredWidth) / 100;
        int maxWidth = (measuredWidth * buttonData.maxWidth) / 100;
        mTYPaySummaryController.totalBinding.payButton.setMinimumWidth(minWidth);
        mTYPaySummaryController.totalBinding.payButton.setMaxWidth(maxWidth);
        mTYPaySummaryController.totalBinding.payButton.setVisibility(View.VISIBLE);
        // This replaces the max width set above, so maxWidth ends up only as an input to widthMinusDp.
        mTYPaySummaryController.totalBinding.payButton.setMaxWidth((int) LayoutWidthHelper.widthMinusDp(mTYPaySummaryController.rootLayout, 48.0f, maxWidth));
    }
}
