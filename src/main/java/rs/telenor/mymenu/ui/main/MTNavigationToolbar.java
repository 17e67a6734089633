/*
 * Gson model wrapping the list of ToolbarData entries read from the "toolbars" key.
 */
package rs.telenor.mymenu.ui.main;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MTNavigationToolbar {
    @SerializedName("toolbars")
    public ArrayList<ToolbarData> toolbars;
}
