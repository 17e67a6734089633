/*
 * Button styling plus a link; without annotations, Gson matches each JSON key to the field name.
 */
package rs.telenor.mymenu.jsondata.elements;

public class ButtonJSON {

    public String align;

    public String textColor;

    public String bgColor;

    public LinkJSON link;

    public String widthPercent;

    public String fontSize;

}
