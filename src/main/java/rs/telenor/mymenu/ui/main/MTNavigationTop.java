/*
 * Gson model for the top navigation area: an admin flag, false when the key is missing, and a
 * background colour.
 */
package rs.telenor.mymenu.ui.main;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

public class MTNavigationTop {
    @SerializedName("admin")
    public boolean admin;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
}
