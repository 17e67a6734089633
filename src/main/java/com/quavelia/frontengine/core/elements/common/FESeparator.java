/*
 * Height and light/dark colour of a separator, passed by the action link controller to
 * UIHelper.addSeparator.
 */
package com.quavelia.frontengine.core.elements.common;

import com.google.gson.annotations.SerializedName;

public class FESeparator {

    @SerializedName("height")
    public int height;

    @SerializedName("color")
    public FEColor color;
}
