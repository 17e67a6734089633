/*
 * Element type for the four-column table, deserialized by Gson with its content. It pairs the
 * table layout resource with a new FETable4ColController, which reads content to build the rows.
 */
package com.quavelia.frontengine.core.elements.fetable4col;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FETable4Col extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final FEElementController createController() {
        return new FETable4ColController();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fe_table_4_col_layout;
    }
}
