/*
 * Gson model for a button: its type, submit action, image URL, unread count and flag, and the
 * background colour and entries of its quick menu. Keys missing from the JSON leave the Java
 * defaults of null, 0 or false.
 */
package rs.telenor.mymenu.ui.main;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;

import java.util.ArrayList;

class ButtonData {
    @SerializedName("type")
    public String type;
    @SerializedName("submit")
    public FESubmit submit;
    @SerializedName("imageURL")
    public String imageURL;
    @SerializedName("unread")
    public int unread;
    @SerializedName("unreadFlag")
    public boolean unreadFlag;
    @SerializedName("quickMenuBackColor")
    public FEColor quickMenuBackColor;
    @SerializedName("quickMenu")
    public ArrayList<QuickMenuData> quickMenu;
}
