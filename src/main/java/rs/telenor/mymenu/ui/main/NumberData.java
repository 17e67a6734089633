/*
 * Gson model for one number entry, holding a line colour, a submit, an msisdn and a title.
 */
package rs.telenor.mymenu.ui.main;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class NumberData {

    @SerializedName("lineColor")
    public FEColor lineColor;

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("msisdn")
    public String msisdn;

    @SerializedName("title")
    public String title;

    /**
     * When the "isDefault" key is absent this stays false.
     */
    @SerializedName("isDefault")
    public boolean isDefault;

}
