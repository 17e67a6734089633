/*
 * Item data with a background color string, a list of links, and a title and subtitle that each
 * carry their own Text50Json styling.
 */
package rs.telenor.mymenu.jsondata.items.item50;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item50 extends ItemData {

    public String backgroundColor;
    public LinkedList<LinkJSON> links;
    public Text50Json title;
    public Text50Json subTitle;
}
