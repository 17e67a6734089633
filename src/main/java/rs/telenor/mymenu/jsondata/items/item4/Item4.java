package rs.telenor.mymenu.jsondata.items.item4;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 4
 */
public class Item4 extends ItemData {
    /**
     * SerializedName fixes the keys, so renaming a field keeps the JSON mapping. When absent,
     * keyVals and links stay null, not empty.
     */
    @SerializedName("image")
    public String image;
    @SerializedName("keyVals")
    public LinkedList<KeyValJSON> keyVals;
    @SerializedName("links")
    public LinkedList<LinkJSON> links;
}
