/*
 * Gson-mapped settings for the slave dropdown: value lists grouped by master key, text style, box
 * corner radius, border colour and width in dp, and the submit request whose "slave" userAction
 * entry names where a chosen slave key is put.
 */
package com.quavelia.frontengine.core.elements.fedropdowngroup;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

import java.util.ArrayList;

class SlaveData {
    @SerializedName("options")
    public ArrayList<OptionsData> options;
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
    @SerializedName("firstItemClear")
    boolean firstItemClear;
}
