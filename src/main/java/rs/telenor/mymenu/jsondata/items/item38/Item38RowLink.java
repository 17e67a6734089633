/*
 * Entry of Item38Table.rowLinks pairing an x string with a LinkJSON.
 */
package rs.telenor.mymenu.jsondata.items.item38;

import rs.telenor.mymenu.jsondata.elements.LinkJSON;

public class Item38RowLink {
    public String x;
    public LinkJSON link;
}
