/*
 * Switch settings. selectedColor tints the checked thumb and track. position must not be null:
 * "left", in any letter case, places the switch on the left, and any other value places it on the
 * right.
 */
package com.quavelia.frontengine.core.elements.mtswitch2col;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

class SwitchData {
    @SerializedName("selectedColor")
    public FEColor selectedColor;
    @SerializedName("isOn")
    public boolean isOn;
    @SerializedName("position")
    public String position;
}
