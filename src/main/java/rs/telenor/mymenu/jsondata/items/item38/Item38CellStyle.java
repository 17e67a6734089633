/*
 * Entry of Item38Table.cellStyles giving font settings and an image, tagged by x and y strings.
 */
package rs.telenor.mymenu.jsondata.items.item38;

public class Item38CellStyle {
    public String fontColor;
    public String x;
    public String y;
    public Item38Image image;
    public String fontWeight;
    public String fontSize;
    public String fontAlign;
}
