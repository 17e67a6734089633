/*
 * Holds left-page style parsed by Gson: a numeric header border, a header colour and the title's
 * text settings.
 */
package rs.telenor.mymenu.ui.left;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

public class LeftPageStyle {
    @SerializedName("headerBorder")
    public int headerBorder;

    @SerializedName("headerColor")
    public FEColor headerColor;

    @SerializedName("title")
    public TitleData title;
}
