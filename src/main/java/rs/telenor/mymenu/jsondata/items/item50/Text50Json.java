/*
 * Styled text: the text itself plus its color and font size, all kept as strings.
 */
package rs.telenor.mymenu.jsondata.items.item50;

public class Text50Json {
    public String color;
    public String fontSize;
    public String text;
}
