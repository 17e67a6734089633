/*
 * Holds one drawer entry from startup data: display fields, tracking hooks (statUrl, stat,
 * Firebase and Google Analytics events), an optional bottom-menu style, the sheets it opens and an
 * apiUrl. Gson fills each annotated field from the key named in its annotation.
 */
package rs.telenor.mymenu.jsondata;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.firebase.FirebaseEvent;
import rs.telenor.mymenu.jsondata.googleanalytics.GoogleAnalyticsEvent;
import rs.telenor.mymenu.jsondata.stat.Stat;

public class DrawerJSON {

	public static final String SHARE = "share";

	@SerializedName("id")
	public String id;
	@SerializedName("title")
	public String title;
	@SerializedName("icon")
	public String icon;
	@SerializedName("type")
	public String type;
	@SerializedName("color")
	public String color;
	@SerializedName("statUrl")
	public String statUrl;
	@SerializedName("stat")
	public Stat stat;
	@SerializedName("firebaseEvent")
	public FirebaseEvent firebaseEvent;
	@SerializedName("googleAnalyticsEvent")
	public GoogleAnalyticsEvent googleAnalyticsEvent;
	@SerializedName("bottomMenu")
	public BottomMenuJSON bottomMenu;
	/**
	 * Ordered sheets for this drawer; null when the JSON omits "sheets".
	 */
	@SerializedName("sheets")
	public LinkedList<SheetJSON> sheets;
	@SerializedName("apiUrl")
	public String apiUrl;
}
