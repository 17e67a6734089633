/*
 * Inbox summary: unread count as a string and a link.
 */
package rs.telenor.mymenu.jsondata;

import com.google.gson.annotations.SerializedName;

public class InboxJSON {

	@SerializedName("unread")
	public String unread;
	@SerializedName("link")
	public String link;
}
