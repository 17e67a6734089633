/*
 * Wraps paragraph data under the JSON key data.
 */
package rs.telenor.mymenu.jsondata.elements;

public class ParagraphJSON {
    public ParagraphDataJSON data;
}
