/*
 * Groups everything one badge-icon element needs, mapped by Gson from JSON keys. The controller
 * checks errorInfo first and draws nothing else when UIHelper.addErrorView returns true for it.
 * Otherwise it applies the background, box, border, padding, badge and icon, and adds the
 * separator only when it is non-null.
 */
package com.quavelia.frontengine.core.elements.febadgeicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("box")
    public FEBox box;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("icon")
    public IconData icon;
    @SerializedName("badge")
    public BadgeData badge;
    @SerializedName("separator")
    public FESeparator separator;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
