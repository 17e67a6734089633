/*
 * Holds the switch's submit action, sent on each user toggle, and the track colors for the checked
 * and unchecked states.
 */
package com.quavelia.frontengine.core.elements.feswitchwithbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class SwitchData {
    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("selectedColor")
    public FEColor selectedColor;

    @SerializedName("unselectedColor")
    public FEColor unselectedColor;
}
