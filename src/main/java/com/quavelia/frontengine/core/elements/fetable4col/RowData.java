/*
 * One table row as deserialized by Gson: values gives the cell texts by column index, and submit
 * carries an FESubmit with the row.
 */
package com.quavelia.frontengine.core.elements.fetable4col;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

import java.util.ArrayList;

class RowData {
    @SerializedName("values")
    public ArrayList<String> values;
    @SerializedName("submit")
    public FESubmit submit;
}
