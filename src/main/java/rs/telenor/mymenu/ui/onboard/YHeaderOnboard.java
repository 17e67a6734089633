/*
 * Root of the onboard header JSON that bindPage parses from a navigation's content.
 */
package rs.telenor.mymenu.ui.onboard;

import com.google.gson.annotations.SerializedName;

public class YHeaderOnboard {
    @SerializedName("onboardViewHeader")
    public OnboardViewHeader onboardViewHeader;

}
