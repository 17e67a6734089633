/*
 * Gson-mapped switch part: track colors for the two states and the submit data whose userAction
 * entry "switch" keys both the initial value and the submitted param.
 */
package com.quavelia.frontengine.core.elements.feswitchwithicon;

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
