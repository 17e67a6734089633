/*
 * Gson-mapped popup description carried by FESubmit; any key absent from the JSON leaves its field
 * null.
 */
package com.quavelia.frontengine.core.elements.common;

import com.google.gson.annotations.SerializedName;

public class FEDialogPopup {
    @SerializedName("type")
    public String type;

    @SerializedName("title")
    public String title;

    @SerializedName("okButton")
    public String okButton;

    @SerializedName("cancelButton")
    public String cancelButton;
}
