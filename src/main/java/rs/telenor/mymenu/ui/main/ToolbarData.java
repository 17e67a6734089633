/*
 * Gson model for one bottom toolbar tab: its title, icon URL, the submit a tap sends, and the
 * colours used for the icon tint and title when the tab is or is not selected.
 */
package rs.telenor.mymenu.ui.main;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class ToolbarData {

    @SerializedName("title")
    public String title;

    @SerializedName("symbol")
    public String symbol;

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("imageURL")
    public String imageURL;

    @SerializedName("selectedButtonColor")
    public FEColor selectedButtonColor;

    @SerializedName("unselectedButtonColor")
    public FEColor unselectedButtonColor;

}
