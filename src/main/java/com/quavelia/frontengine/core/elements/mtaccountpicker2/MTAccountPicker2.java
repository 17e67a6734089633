/*
 * Element model whose content key Gson fills. It supplies the picker2 layout resource and a new
 * MTAccountPicker2Controller, which reads content in updateElement.
 */
package com.quavelia.frontengine.core.elements.mtaccountpicker2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTAccountPicker2 extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_account_picker2_layout;
    }

    @Override
    public final FEElementController createController() {
        return new MTAccountPicker2Controller();
    }
}
