/*
 * Gson model for the left panel, holding the header and footer models, either of which may be
 * null; LeftLayoutUpdater checks both before use.
 */
package rs.telenor.mymenu.ui.left;

import com.google.gson.annotations.SerializedName;

public class YHeaderLeft {
    @SerializedName("leftViewHeader")
    public LeftViewHeader leftViewHeader;
    @SerializedName("leftViewFooter")
    public LeftViewFooter leftViewFooter;
}
