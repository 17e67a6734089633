/*
 * Document attached to a bill entry: an image string, a title, and a PdfLinkJSON read from the key
 * pdfLink.
 */
package rs.telenor.mymenu.jsondata.items.item53;

import com.google.gson.annotations.SerializedName;

import rs.telenor.mymenu.jsondata.elements.PdfLinkJSON;

public class DocumentJSON {

    @SerializedName("image") public String image;
    @SerializedName("title") public String title;
    @SerializedName("pdfLink") public PdfLinkJSON pdfLink;
}
