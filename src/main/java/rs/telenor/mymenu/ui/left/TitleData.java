/*
 * Gson wrapper that holds only the title's text styling, under the textInfo key.
 */
package rs.telenor.mymenu.ui.left;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class TitleData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
