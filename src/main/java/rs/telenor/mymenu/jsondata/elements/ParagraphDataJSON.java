/*
 * Paragraph text, a date string and links, read by field name.
 */
package rs.telenor.mymenu.jsondata.elements;

import java.util.LinkedList;

public class ParagraphDataJSON {
    public String title;
    public String content;
    public String date;
    public LinkedList<LinkJSON> links;
}
