/*
 * Element type for a two-column table; Gson fills content, and the overrides supply the table
 * layout resource and a new FETable2ColController on each call.
 */
package com.quavelia.frontengine.core.elements.fetable2col;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FETable2Col extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_table2_col_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FETable2ColController();
    }
}
