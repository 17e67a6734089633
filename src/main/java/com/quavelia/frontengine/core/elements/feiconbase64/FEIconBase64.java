/*
 * Icon element whose picture comes as a base64 string; it names the layout to inflate and creates
 * the FEIconBase64Controller that binds and styles it.
 */
package com.quavelia.frontengine.core.elements.feiconbase64;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEIconBase64 extends FEElement {

    @SerializedName("content")
    public Content content;


    @Override
    public final int getLayoutId() {
        return R.layout.fe_icon_base64_layout;
    }

    @Override
    public final FEElementController createController() {
        // Each call returns a new controller.
        return new FEIconBase64Controller();
    }
}
