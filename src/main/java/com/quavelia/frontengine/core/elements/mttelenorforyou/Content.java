/*
 * Holds the Gson-mapped settings of one MTTelenorForYou element: colors, border, padding, title
 * and body text, the picture's submit action and error info. Its controller reads them once, when
 * it first binds.
 */
package com.quavelia.frontengine.core.elements.mttelenorforyou;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("text")
    public Text text;

    @SerializedName("title")
    public Title title;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    /**
     * True hides the profile picture and leaves it without a click listener.
     */
    @SerializedName("noPic")
    public boolean noPic;
}
