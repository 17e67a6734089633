package com.quavelia.frontengine.core.elements.feitemfloatingicon2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

/*
 * This class implements the JSON contents of the 'FEItemFloatingIcon2' element.
 * An icon, an image, a label and a box.
 * */
public class FEItemFloatingIcon2 extends FEElement {

    @SerializedName("content")
    public Content content;

    /**
     * Must name the layout whose views FEItemFloatingIcon2Controller.initView looks up. If any of
     * them is missing, initView throws.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.fe_item_floating_icon2_layout;
    }

    /**
     * Each call returns a fresh controller with its own binding and bound flag.
     */
    @Override
    public final FEElementController createController() {
        return new FEItemFloatingIcon2Controller();
    }

}
