/*
 * Entry of Item38Table.colStyles: text and background colours tagged by a y string.
 */
package rs.telenor.mymenu.jsondata.items.item38;

public class Item38ColStyle {
    public String color;
    public String bgColor;
    public String y;
}
