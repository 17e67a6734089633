/*
 * Line element model whose content Gson parses; it names the layout to inflate and creates a new
 * FELineController to bind that layout.
 */
package com.quavelia.frontengine.core.elements.feline;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FELine extends FEElement {
    @SerializedName("content")
    public Content content;

   @Override
   public final FEElementController createController() {
       return new FELineController();
   }

   @Override
   public final int getLayoutId() {
       return R.layout.fe_line_layout;
   }
}
