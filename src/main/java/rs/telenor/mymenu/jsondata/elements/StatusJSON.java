/*
 * Status title, color and font size, read by field name.
 */
package rs.telenor.mymenu.jsondata.elements;

public class StatusJSON {
    public String title;
    public String color;
    public String fontSize;
}
