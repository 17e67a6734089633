/*
 * Handles a click on a money balance row. It reads the element stored on the clicked view under
 * feTagTmp and passes that element's submit data and header URI to the controller's view model.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancemoney;

import android.view.View;

import com.quavelia.frontengine.core.R;

public final class SubmitClickListener implements View.OnClickListener {

    public final MTAccountBalanceMoneyController controller;

    public SubmitClickListener(MTAccountBalanceMoneyController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        // The tag is set by updateElement in the same branch that attaches this listener, so it is
        // present whenever a click can occur.
        MTAccountBalanceMoney element = (MTAccountBalanceMoney) v.getTag(R.id.feTagTmp);
        controller.viewModel.submitValue(element.content.submit, element.header.URI);
    }

}
