/*
 * Gson model of the language picker menu inside the onboard header. It holds the popup background
 * colour, the selectable languages, the submit sent after any language choice, and a separator.
 * bindPage reads the colour, the languages and the submit.
 */
package rs.telenor.mymenu.ui.onboard;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.FESubmit;

import java.util.ArrayList;

class LangPickerMenuData {
    @SerializedName("langPickerBackColor")
    public FEColor langPickerBackColor;
    @SerializedName("languages")
    public ArrayList<LanguageData> languages;
    @SerializedName("submit")
    public FESubmit submit;
    @SerializedName("separator")
    public FESeparator separator;
}
