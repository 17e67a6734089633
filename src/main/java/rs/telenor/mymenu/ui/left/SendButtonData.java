/*
 * Gson model that pairs an icon string with a submit, each read from its annotated JSON key.
 */
package rs.telenor.mymenu.ui.left;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class SendButtonData {
    @SerializedName("icon")
    public String icon;

    @SerializedName("submit")
    public FESubmit submit;
}
