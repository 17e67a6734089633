/*
 * Gson model for one quick-menu row: styled text, an icon URL, an optional separator and the
 * submit sent when the row is tapped.
 */
package rs.telenor.mymenu.ui.main;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class QuickMenuData {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("submit")
    public FESubmit submit;

    /**
     * Null hides the row's separator line.
     */
    @SerializedName("separator")
    public FESeparator separator;

    @SerializedName("icon")
    public String icon;
}
