/*
 * Gson model for a sticky chat button: a visibility flag, a submit action, and separate image
 * strings for dark and light themes.
 */
package rs.telenor.mymenu.ui.main;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

public class ChatStickyButton {
    @SerializedName("visibility")
    public boolean visibility;
    @SerializedName("submit")
    public FESubmit submit;
    @SerializedName("imageDark")
    public String imageDark;
    @SerializedName("imageLight")
    public String imageLight;
}
