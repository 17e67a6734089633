/*
 * Entry of Item38Table.rowStyles: colours and an x string, with height held as an int.
 */
package rs.telenor.mymenu.jsondata.items.item38;

public class Item38RowStyle {
    public String color;
    public String bgColor;
    public int height;
    public String x;
}
