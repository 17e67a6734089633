/*
 * Button data with two text blocks, styling and a link, read by field name.
 */
package rs.telenor.mymenu.jsondata.elements;

public class CardButtonJSON {
    public TextJSON text1;
    public TextJSON text2;
    public String align;
    public String textColor;
    public String bgColor;
    public LinkJSON link;
    public String widthPercent;
    public String fontSize;

}
