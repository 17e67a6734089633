/*
 * Gson-mapped settings for one theme radio button: its label style, its separator's height and
 * colour, and the submit sent when the button becomes checked.
 */
package com.quavelia.frontengine.core.elements.mtdarkmodeswitch;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class ModeData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("separator")
    public FESeparator separator;

    @SerializedName("submit")
    public FESubmit submit;
}
