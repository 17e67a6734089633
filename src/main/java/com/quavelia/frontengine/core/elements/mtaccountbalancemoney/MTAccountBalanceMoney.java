/*
 * Gson-bound model for the money balance row. It names the layout to inflate and supplies the
 * controller that checks that layout's views and fills them from content.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancemoney;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTAccountBalanceMoney extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_account_balance_money_layout;
    }

    @Override
    public final FEElementController createController() {
        // A new controller per call, so every inflated row keeps its own binding and listener.
        return new MTAccountBalanceMoneyController();
    }

}
