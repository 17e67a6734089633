/*
 * Gson-mapped top-up picker element that pairs its content with FETopupPickerController and the
 * fe_topup_picker_layout layout.
 */
package com.quavelia.frontengine.core.elements.fetopuppicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FETopupPicker extends FEElement
{
    @SerializedName("content")
    public Content content;

    @Override
    public final FEElementController createController()
    {
        return new FETopupPickerController();
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.fe_topup_picker_layout;
    }
}
