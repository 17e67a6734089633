/*
 * Element model whose content field is filled by Gson. Its overrides supply the layout resource
 * and create a new MTAccountBalanceDetailsController on each call, and that controller reads
 * content when it updates.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetails;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

@SuppressWarnings("unused")
public class MTAccountBalanceDetails extends FEElement
{
    @SerializedName("content")
    public Content content;

    //region Mandatory Implementation

    @Override
    public final int getLayoutId()
    {
        return R.layout.mt_account_balance_details_layout;
    }

    @Override
    public final FEElementController createController()
    {
        return new MTAccountBalanceDetailsController();
    }

    //endregion
}
