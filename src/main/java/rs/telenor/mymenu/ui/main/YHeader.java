/*
 * Gson root of the header navigation, split into a left and a main header part.
 */
package rs.telenor.mymenu.ui.main;

import com.google.gson.annotations.SerializedName;

public class YHeader {

    @SerializedName("leftViewHeader")
    public LeftViewHeader leftViewHeader;

    @SerializedName("mainViewHeader")
    public MainViewHeader mainViewHeader;

}
