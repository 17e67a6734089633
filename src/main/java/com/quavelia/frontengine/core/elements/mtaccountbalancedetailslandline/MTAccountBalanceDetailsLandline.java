/*
 * Element type for the landline account balance view. Gson fills content, getLayoutId names the
 * layout to inflate, and createController supplies the controller that binds and draws it.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetailslandline;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTAccountBalanceDetailsLandline extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_account_balance_details_landline_layout;
    }

    @Override
    public final FEElementController createController() {
        return new MTAccountBalanceDetailsLandlineController();
    }
}
