/*
 * Item data that holds only a linked list of key-value entries, read from the JSON key keyVals; if
 * the key is absent the list stays null.
 */
package rs.telenor.mymenu.jsondata.items.item5;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item5 extends ItemData {

    @SerializedName("keyVals")
    public LinkedList<KeyValJSON> keyVals;
}
