/*
 * List picker element model parsed by Gson; it names the picker layout and creates a new
 * FEListPickerController that binds the parsed content to it.
 */
package com.quavelia.frontengine.core.elements.felistpicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEListPicker extends FEElement {

   @SerializedName("content")
   public Content content;

    @Override
    public final FEElementController createController() {
        return new FEListPickerController();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fe_list_picker_layout;
    }
}
