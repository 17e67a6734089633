/*
 * Gson-mapped table definition: colors for the header line and the lines between data rows, the
 * two column percentages, the header texts and styles, the data rows, and one style per column for
 * data cells.
 */
package com.quavelia.frontengine.core.elements.fetable2col;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

import java.util.ArrayList;

class TableData {
    @SerializedName("headerLineColor")
    public FEColor headerLineColor;
    @SerializedName("rowLineColor")
    public FEColor rowLineColor;
    @SerializedName("colPercentage")
    public ArrayList<Integer> colPercentage;
    @SerializedName("header")
    public ArrayList<String> header;
    @SerializedName("headerStyles")
    public ArrayList<StyleData> headerStyles;
    @SerializedName("rows")
    public ArrayList<RowData> rows;
    @SerializedName("colStyles")
    public ArrayList<StyleData> colStyles;
}
