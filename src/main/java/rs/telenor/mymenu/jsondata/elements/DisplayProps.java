/*
 * Display styling and two text blocks, read from JSON keys equal to field names.
 */
package rs.telenor.mymenu.jsondata.elements;

public class DisplayProps {
    public TextJSON text1;
    public TextJSON text2;
    public String align;
    public String textColor;
    public String bgColor;
    public String widthPercent;
    public String fontSize;
}
