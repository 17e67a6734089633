/*
 * Gson model of one language row: its label text info, its icon URL and the submit sent when the
 * row is chosen.
 */
package rs.telenor.mymenu.ui.onboard;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LanguageData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("iconURL")
    public String iconURL;
    @SerializedName("submit")
    public FESubmit submit;

}
