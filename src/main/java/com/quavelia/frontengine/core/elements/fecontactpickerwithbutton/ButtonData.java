/*
 * Gson-mapped styling and action for the submit button. FEContactPickerWithButtonController reads
 * it in updateButtonState for corners, text and colors in each state. updateElement places its
 * submit on the button's tag so that a click can send it.
 */
package com.quavelia.frontengine.core.elements.fecontactpickerwithbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class ButtonData {

    @SerializedName("submit")
    public FESubmit submit;

    /**
     * A value of 1 gives a corner radius of 8; 0 or any other value gives 25.
     */
    @SerializedName("cornerStyle")
    public int cornerStyle;

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("backColor")
    public FEColor backColor;

    @SerializedName("pressedColor")
    public FEColor pressedColor;

    @SerializedName("frameColor")
    public FEColor frameColor;

    /**
     * The three disabled colors are used only while the input field is empty, when
     * updateButtonState gets enabled as false.
     */
    @SerializedName("disabledColor")
    public FEColor disabledColor;

    @SerializedName("disabledTextColor")
    public FEColor disabledTextColor;

    @SerializedName("disabledFrameColor")
    public FEColor disabledFrameColor;

    @SerializedName("minWidth")
    public int minWidth;

    @SerializedName("maxWidth")
    public int maxWidth;

    @SerializedName("marginTop")
    public int marginTop;

}
