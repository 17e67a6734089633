/*
 * Item data made of four label strings (title, subtitle, amount, unit), a subtitle color string
 * and a list of links. The class has no logic, so any null or format checks fall to the code that
 * reads these public fields.
 */
package rs.telenor.mymenu.jsondata.items.item46;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item46 extends ItemData{

    public String labelTitle;
    public String labelSubtitle;
    public String labelAmount;
    public String labelUnit;
    public String colorSubtitle;
    public LinkedList<LinkJSON> links;


}
