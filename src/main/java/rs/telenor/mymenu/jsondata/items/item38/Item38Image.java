/*
 * Image of an Item38CellStyle, with source, height and weight all kept as strings.
 */
package rs.telenor.mymenu.jsondata.items.item38;

public class Item38Image {
    public String src;
    public String height;
    public String weight;
}
