package com.quavelia.frontengine.core.elements.feitemfloatingicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

/*
 * This class implements the JSON contents of the 'FEItemFloatingIcon' element.
 * An image with a label on the left and a label on the right.
 * */
public class FEItemFloatingIcon extends FEElement {

    @SerializedName("content")
    public Content content;

    /**
     * Must name the layout whose views FEItemFloatingIconController.initView looks up. If any of
     * them is missing, initView throws.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.fe_item_floating_icon_layout;
    }

    /**
     * Each call returns a fresh controller with its own binding and bound flag.
     */
    @Override
    public final FEElementController createController() {
        return new FEItemFloatingIconController();
    }

}
