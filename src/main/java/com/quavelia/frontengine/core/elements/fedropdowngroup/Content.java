/*
 * Holds the Gson-mapped content of a dropdown group: background colour, padding, border,
 * separator, error info, and the master and slave dropdown settings. FEDropdownGroupController
 * reads it in updateElement, and when the error info produces an error view it stops setup before
 * reading the rest.
 */
package com.quavelia.frontengine.core.elements.fedropdowngroup;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;

class Content {

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("master")
    public MasterData master;
    @SerializedName("slave")
    public SlaveData slave;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("separator")
    public FESeparator separator;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
