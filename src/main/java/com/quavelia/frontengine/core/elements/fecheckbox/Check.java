/*
 * Gson-mapped check box settings: position places the box ("left", otherwise right), and
 * selectedColor tints its checked state.
 */
package com.quavelia.frontengine.core.elements.fecheckbox;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

class Check {
    @SerializedName("position") public String position;
    @SerializedName("selectedColor") public FEColor selectedColor;
}
