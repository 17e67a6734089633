/*
 * Item data with a title, two separate specification date strings, and linked lists of key-value
 * entries, links and inputs; inputs is read from the JSON key inputs. None of the fields is
 * initialized, so a list absent from the input stays null, and readers must check for that.
 */
package rs.telenor.mymenu.jsondata.items.item51;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item51 extends ItemData {

    public String title;
    public String specificationDate1, specificationDate2;
    public LinkedList<KeyValJSON> keyVals;
    public LinkedList<LinkJSON> links;
    @SerializedName("inputs") public LinkedList<InputJSON> inputs;
}
