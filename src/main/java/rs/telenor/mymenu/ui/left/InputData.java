/*
 * Gson model for the chat text input, holding text styling, an icon given as a string, and its
 * submit.
 */
package rs.telenor.mymenu.ui.left;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class InputData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("icon")
    public String icon;

    @SerializedName("submit")
    public FESubmit submit;
}
