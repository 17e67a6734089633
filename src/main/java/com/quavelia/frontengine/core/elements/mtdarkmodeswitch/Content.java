/*
 * Gson-mapped content of the dark-mode switch: container styling, an error payload, and one
 * ModeData for each of the system, light and dark radio buttons.
 */
package com.quavelia.frontengine.core.elements.mtdarkmodeswitch;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class Content {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    /**
     * The controller dereferences system, light and dark without null checks, so each must be
     * present.
     */
    @SerializedName("system")
    public ModeData system;

    @SerializedName("light")
    public ModeData light;

    @SerializedName("dark")
    public ModeData dark;
}
