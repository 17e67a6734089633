/*
 * Gson-bound model for the account info row. It names the layout to inflate and supplies the
 * controller that checks that layout's views and fills them from content.
 */
package com.quavelia.frontengine.core.elements.mtaccountinfo;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTAccountInfo extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_account_info_layout;
    }

    @Override
    public final FEElementController createController() {
        // A fresh controller per call, so every inflated row keeps its own binding.
        return new MTAccountInfoController();
    }

}
