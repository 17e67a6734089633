/*
 * Table of an Item38: cell strings in the two-dimensional data array, plus row, column and cell
 * style lists and row links.
 */
package rs.telenor.mymenu.jsondata.items.item38;

import java.util.LinkedList;

public class Item38Table {
    public LinkedList<Item38RowLink> rowLinks;
    public LinkedList<Item38RowStyle> rowStyles;
    public LinkedList<Item38ColStyle> colStyles;
    public LinkedList<Item38CellStyle> cellStyles;
    public String leftColWidth;
    public String rows;
    public String[][] data;
}
