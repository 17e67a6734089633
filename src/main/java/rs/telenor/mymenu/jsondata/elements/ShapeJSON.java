/*
 * Shape type, color and two text blocks, read by field name.
 */
package rs.telenor.mymenu.jsondata.elements;

public class ShapeJSON {
    public TextJSON text1;
    public TextJSON text2;
    public String type;
    public String color;
}
