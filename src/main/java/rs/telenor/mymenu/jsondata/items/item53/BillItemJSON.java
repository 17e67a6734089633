/*
 * One entry in Item53's bill list. It holds title, subtitle, amount and payment deadline strings,
 * subtitle and line colors, a single link, and an attached DocumentJSON. Each field reads the JSON
 * key of the same name, and amount and deadline are kept as plain strings.
 */
package rs.telenor.mymenu.jsondata.items.item53;

import com.google.gson.annotations.SerializedName;

import rs.telenor.mymenu.jsondata.elements.LinkJSON;

public class BillItemJSON {

    @SerializedName("title") public String title;
    @SerializedName("subtitle") public String subtitle;
    @SerializedName("amount") public String amount;
    @SerializedName("paymentDeadline") public String paymentDeadline;
    @SerializedName("subtitleColor") public String subtitleColor;
    @SerializedName("lineColor") public String lineColor;
    @SerializedName("link")  public LinkJSON link;
    @SerializedName("document") public DocumentJSON document;
}
