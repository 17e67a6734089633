/*
 * Gson model for the switch. It holds the track colors for the checked and unchecked states and
 * the submit that SwitchCheckedListener fills with the new state.
 */
package com.quavelia.frontengine.core.elements.feswitchwithbutton2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class SwitchData {
    @SerializedName("selectedColor")
    public FEColor selectedColor;
    @SerializedName("unselectedColor")
    public FEColor unselectedColor;
    @SerializedName("submit")
    public FESubmit submit;
}
