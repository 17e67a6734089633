/*
 * Describes the table. colPercentage, header, headerStyles and colStyles run in parallel by column
 * index, and each is read at positions 0 to 3. rows holds the data rows, and the two colours tint
 * the header divider and the dividers between rows.
 */
package com.quavelia.frontengine.core.elements.fetable4col;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

import java.util.ArrayList;

class TableData {
    @SerializedName("colPercentage")
    public ArrayList<Integer> colPercentage;
    @SerializedName("rows")
    public ArrayList<RowData> rows;
    @SerializedName("rowLineColor")
    public FEColor rowLineColor;
    @SerializedName("header")
    public ArrayList<String> header;
    @SerializedName("colStyles")
    public ArrayList<StyleData> colStyles;
    @SerializedName("headerStyles")
    public ArrayList<StyleData> headerStyles;
    @SerializedName("headerLineColor")
    public FEColor headerLineColor;
}
