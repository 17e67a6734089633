/*
 * Gson model of the main header: background colour, logo URL, a button list and a theme string
 * that MainContentView checks for "dark" when styling the status bar.
 */
package rs.telenor.mymenu.ui.main;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

import java.util.ArrayList;

class MainViewHeader {

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("logoURL")
    public String logoURL;

    @SerializedName("buttons")
    public ArrayList<ButtonData> buttons;

    @SerializedName("theme")
    public String theme;

}
