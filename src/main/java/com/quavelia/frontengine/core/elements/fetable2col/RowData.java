/*
 * Gson-mapped table row: the two cell texts in values, read at index 0 and 1, plus a submit field.
 */
package com.quavelia.frontengine.core.elements.fetable2col;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

import java.util.ArrayList;

class RowData {
    @SerializedName("values")
    public ArrayList<String> values;
    @SerializedName("submit")
    public FESubmit submit;
}
