/*
 * Gson model for a table: header cells, a grid of cell strings, column styles, a rows string, row
 * links and a link.
 */
package rs.telenor.mymenu.jsondata.elements;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

public class TableJSON {
    @SerializedName("header")
    public String[] header;
    @SerializedName("data")
    public String[][] data;
    @SerializedName("colStyles")
    public LinkedList<ColStyleJSON> colStyles;
    @SerializedName("rows")
    public String rows;
    @SerializedName("rowLinks")
    public RowLinkJSON[] rowLinks;
    @SerializedName("link")
    public LinkJSON link;

    /**
     * Scans colStyles in order and returns the first style whose y equals the decimal text of the
     * argument, so 2 matches "2" but not "02"; returns null when none matches. colStyles must be
     * non-null, or the loop throws NullPointerException.
     */
    public ColStyleJSON getColStyle(int y) {
        for (ColStyleJSON item : colStyles) {
            if (item.y != null && item.y.equals(String.valueOf(y))) {
                return item;
            }
        }

        return null;
    }

}
