/*
 * Gson-mapped content of the top-up picker: container styling, the submit that records the chosen
 * option, an optional separator, the two button styles and the options to show.
 */
package com.quavelia.frontengine.core.elements.fetopuppicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEKeyValue;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.FESubmit;

import java.util.ArrayList;

class Content
{
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("border")
    public FEBorder border;

    /**
     * The "radio" entry of its userAction names the parameter that holds the selected option's
     * key.
     */
    @SerializedName("submit")
    public FESubmit submit;

    /**
     * When null, no separator is added below the picker.
     */
    @SerializedName("separator")
    public FESeparator separator;

    @SerializedName("buttonUnselected")
    public ButtonData buttonUnselected;

    @SerializedName("buttonSelected")
    public ButtonData buttonSelected;

    /**
     * Each entry's key is compared with the stored selection and submitted when chosen, and its
     * value is the button text; an empty list builds no grid.
     */
    @SerializedName("values")
    public ArrayList<FEKeyValue> values;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
