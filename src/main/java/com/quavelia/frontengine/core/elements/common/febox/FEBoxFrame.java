/*
 * Frame size and light/dark colour nested in FEBox; size is 0 when absent.
 */
package com.quavelia.frontengine.core.elements.common.febox;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

public class FEBoxFrame {

    @SerializedName("size")
    public int size;

    @SerializedName("color")
    public FEColor color;
}
