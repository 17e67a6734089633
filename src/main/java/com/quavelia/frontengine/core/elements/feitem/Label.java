/*
 * One text column of an item, filled by Gson. FEItemController reads its textInfo, its
 * widthPercent as the column's share of the row, its innerBackColor for a divider or background
 * and its htmlText flag.
 */
package com.quavelia.frontengine.core.elements.feitem;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

@SuppressWarnings("unused")
class Label {


    @SerializedName("textInfo")
    public FETextInfo textInfo;

    /**
     * Percent of the row; the controller also subtracts it when sizing the subtitle.
     */
    @SerializedName("widthPercent")
    public int widthPercent;

    @SerializedName("innerBackColor")
    public FEColor innerBackColor;

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("htmlText")
    public boolean htmlText;
}
