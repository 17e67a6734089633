/*
 * Item data that holds a list of BillItemJSON entries, read from the JSON key billiItems rather
 * than the field's own name.
 */
package rs.telenor.mymenu.jsondata.items.item53;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item53 extends ItemData {

    @SerializedName("billiItems") public LinkedList<BillItemJSON> billItems; //TODO: typo found!
}
