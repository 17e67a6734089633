/*
 * Text content and styling strings, read by field name.
 */
package rs.telenor.mymenu.jsondata.elements;

public class TextJSON {
    public String text;
    public String size;
    public String color;
    public String content;
    public String textColor;
    public String textSize;
    public String align;
}
