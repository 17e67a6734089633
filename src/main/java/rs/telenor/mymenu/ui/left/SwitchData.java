/*
 * Gson model for a switch, holding the colours for its selected and unselected states and the
 * submit tied to it.
 */
package rs.telenor.mymenu.ui.left;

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
