/*
 * Gson-deserialized model of a two-tab bar that supplies its layout and builds its controller.
 */
package com.quavelia.frontengine.core.elements.fetabtwo;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FETabTwo extends FEElement {



    @SerializedName("content")
    public Content content;



    @Override
    public final int getLayoutId() {
        return R.layout.fe_tab_two_layout;
    }

    /**
     * Each call returns a new controller, so elements never share one.
     */
    @Override
    public final FEElementController createController() {
        return new FETabTwoController();
    }
}
