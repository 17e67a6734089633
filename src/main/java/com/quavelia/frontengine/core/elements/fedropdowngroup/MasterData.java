/*
 * Gson-mapped settings for the master dropdown: its entries, text style, box corner radius, border
 * colour and width in dp, and the submit request whose "master" userAction entry names where the
 * chosen key goes and where a stored choice is read back.
 */
package com.quavelia.frontengine.core.elements.fedropdowngroup;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEKeyValue;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

import java.util.ArrayList;

class MasterData {
    @SerializedName("values")
    public ArrayList<FEKeyValue> values;
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("borderRadius")
    public int borderRadius;
    @SerializedName("borderColor")
    public FEColor borderColor;
    @SerializedName("borderSize")
    public int borderSize;
    @SerializedName("submit")
    public FESubmit submit;
}
