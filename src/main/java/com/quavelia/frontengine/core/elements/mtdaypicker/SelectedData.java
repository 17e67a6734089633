/*
 * One visual style for a day circle: outline colour, fill colour and letter text style. Content
 * holds one instance for selected days and one for unselected days.
 */
package com.quavelia.frontengine.core.elements.mtdaypicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class SelectedData {

    @SerializedName("linecolor")
    public FEColor linecolor;

    @SerializedName("backcolor")
    public FEColor backcolor;

    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
