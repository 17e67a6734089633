/*
 * Item payload carrying only a list of key-value entries from the "keyVals" key.
 */
package rs.telenor.mymenu.jsondata.items.item11;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item11 extends ItemData {
@SerializedName("keyVals")
public LinkedList<KeyValJSON> keyVals;
}
