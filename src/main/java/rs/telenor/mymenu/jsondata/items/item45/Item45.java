/*
 * Item data with a title, a single specification date string, and linked lists of key-value
 * entries, links and inputs. No field has an initializer, so a list missing from the input stays
 * null rather than empty. Callers must check for null before iterating.
 */
package rs.telenor.mymenu.jsondata.items.item45;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item45 extends ItemData {

    public String title;
    public LinkedList<KeyValJSON> keyVals;
    public LinkedList<LinkJSON> links;
    public String specificationDate;
    @SerializedName("inputs") public LinkedList<InputJSON> inputs;

}
