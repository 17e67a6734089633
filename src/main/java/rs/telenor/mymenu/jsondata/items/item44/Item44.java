/*
 * Item data with three string fields, url, height and width; the sizes are kept as text, not
 * numbers.
 */
package rs.telenor.mymenu.jsondata.items.item44;

import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item44 extends ItemData {

    public String url, height, width;

}
