/*
 * Gson model for a chat label, holding text, flags for HTML text and partial links, and a submit;
 * a missing flag deserializes as false.
 */
package rs.telenor.mymenu.ui.left;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("partialLink")
    public boolean partialLink;

    @SerializedName("submit")
    public FESubmit submit;
}
