/*
 * Describes one item as read from JSON: an id, an attached card, a template name and an unparsed
 * data element. Callers run parseData, which defaults a missing id to "1" and then parses data
 * into the class chosen by that id, storing the result in itemData. getItemSheetColor maps the
 * same id to a background color resource. Calling getItemSheetColor before parseData on an item
 * with a null id throws NullPointerException, so parseData should run first.
 */
package rs.telenor.mymenu.jsondata.items;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.cards.CardJSON;
import rs.telenor.mymenu.jsondata.items.item1.Item1;
import rs.telenor.mymenu.jsondata.items.item10.Item10;
import rs.telenor.mymenu.jsondata.items.item11.Item11;
import rs.telenor.mymenu.jsondata.items.item12.Item12;
import rs.telenor.mymenu.jsondata.items.item13.Item13;
import rs.telenor.mymenu.jsondata.items.item14.Item14;
import rs.telenor.mymenu.jsondata.items.item15.Item15;
import rs.telenor.mymenu.jsondata.items.item16.Item16;
import rs.telenor.mymenu.jsondata.items.item17.Item17;
import rs.telenor.mymenu.jsondata.items.item18.Item18;
import rs.telenor.mymenu.jsondata.items.item19.Item19;
import rs.telenor.mymenu.jsondata.items.item2.Item2;
import rs.telenor.mymenu.jsondata.items.item20.Item20;
import rs.telenor.mymenu.jsondata.items.item21.Item21;
import rs.telenor.mymenu.jsondata.items.item22.Item22;
import rs.telenor.mymenu.jsondata.items.item23.Item23;
import rs.telenor.mymenu.jsondata.items.item24.Item24;
import rs.telenor.mymenu.jsondata.items.item25.Item25;
import rs.telenor.mymenu.jsondata.items.item26.Item26;
import rs.telenor.mymenu.jsondata.items.item27.Item27;
import rs.telenor.mymenu.jsondata.items.item28.Item28;
import rs.telenor.mymenu.jsondata.items.item29.Item29;
import rs.telenor.mymenu.jsondata.items.item3.Item3;
import rs.telenor.mymenu.jsondata.items.item30.Item30;
import rs.telenor.mymenu.jsondata.items.item31.Item31;
import rs.telenor.mymenu.jsondata.items.item32.Item32;
import rs.telenor.mymenu.jsondata.items.item33.Item33;
import rs.telenor.mymenu.jsondata.items.item34.Item34;
import rs.telenor.mymenu.jsondata.items.item35.Item35;
import rs.telenor.mymenu.jsondata.items.item36.Item36;
import rs.telenor.mymenu.jsondata.items.item37.Item37;
import rs.telenor.mymenu.jsondata.items.item38.Item38;
import rs.telenor.mymenu.jsondata.items.item39.Item39;
import rs.telenor.mymenu.jsondata.items.item4.Item4;
import rs.telenor.mymenu.jsondata.items.item40.Item40;
import rs.telenor.mymenu.jsondata.items.item41.Item41;
import rs.telenor.mymenu.jsondata.items.item42.Item42;
import rs.telenor.mymenu.jsondata.items.item43.Item43;
import rs.telenor.mymenu.jsondata.items.item44.Item44;
import rs.telenor.mymenu.jsondata.items.item45.Item45;
import rs.telenor.mymenu.jsondata.items.item46.Item46;
import rs.telenor.mymenu.jsondata.items.item5.Item5;
import rs.telenor.mymenu.jsondata.items.item50.Item50;
import rs.telenor.mymenu.jsondata.items.item51.Item51;
import rs.telenor.mymenu.jsondata.items.item52.Item52;
import rs.telenor.mymenu.jsondata.items.item53.Item53;
import rs.telenor.mymenu.jsondata.items.item54.Item54;
import rs.telenor.mymenu.jsondata.items.item6.Item6;
import rs.telenor.mymenu.jsondata.items.item7.Item7;
import rs.telenor.mymenu.jsondata.items.item8.Item8;
import rs.telenor.mymenu.jsondata.items.item9.Item9;
import rs.telenor.mymenu.util.JSONParser;

public class ItemJSON {
	
	/**
	 * Exact decimal string selecting the item kind; comparisons are case- and
	 * whitespace-sensitive, so "01" or " 1" match nothing.
	 */
	@SerializedName("id")
	public String id;
	
	/**
	 * Nested card object, deserialized straight from the "card" key; neither method here reads it.
	 */
	@SerializedName("card")
	public CardJSON card;
	
	/**
	 * Filled only by parseData; an id without a matching branch leaves it unchanged.
	 */
	public ItemData itemData;
	
	/**
	 * Template name from the "template" key, stored as given; both methods here branch only on id,
	 * never on this.
	 */
	@SerializedName("template")
	public String template;
	
	/**
	 * Kept as a raw JsonElement because its shape depends on id; parseData converts it once the
	 * target class is known.
	 */
	@SerializedName("data")
	public JsonElement data;
	
	/**
	 * Chains exact string comparisons from "1" to "54" and hands data to JSONParser.parse with the
	 * matching class, so for id "7" data is parsed as Item7. Ids 47, 48 and 49, any id above 54
	 * and any non-numeric id have no branch, so itemData keeps its prior value and no error is
	 * raised.
	 */
	public void parseData() {
		// A missing id is treated as item kind 1; this also writes "1" back into id, so a later
		// getItemSheetColor call sees a non-null id and returns item_background.
		if(id == null)
			id = "1";
		if(id.equals("1")) {
			// Every branch stores into the same itemData field, so a second call after id changes
			// replaces the earlier result.
			itemData = JSONParser.parse(data, Item1.class);
		} else if(id.equals("2")) {
			itemData = JSONParser.parse(data, Item2.class);
		} else if(id.equals("3")) {
			itemData = JSONParser.parse(data, Item3.class);
		} else if(id.equals("4")) {
			itemData = JSONParser.parse(data, Item4.class);
		} else if(id.equals("5")) {
			itemData = JSONParser.parse(data, Item5.class);
		} else if(id.equals("6")) {
			itemData = JSONParser.parse(data, Item6.class);
		} else if(id.equals("7")) {
			itemData = JSONParser.parse(data, Item7.class);
		} else if(id.equals("8")) {
			itemData = JSONParser.parse(data, Item8.class);
		} else if(id.equals("9")) {
			itemData = JSONParser.parse(data, Item9.class);
		} else if(id.equals("10")) {
			itemData = JSONParser.parse(data, Item10.class);
		} else if(id.equals("11")) {
			itemData = JSONParser.parse(data, Item11.class);
		} else if(id.equals("12")) {
			itemData = JSONParser.parse(data, Item12.class);
		} else if(id.equals("13")) {
			itemData = JSONParser.parse(data, Item13.class);
		} else if(id.equals("14")) {
			itemData = JSONParser.parse(data, Item14.class);
		} else if(id.equals("15")) {
			itemData = JSONParser.parse(data, Item15.class);
		} else if(id.equals("16")) {
			itemData = JSONParser.parse(data, Item16.class);
		} else if(id.equals("17")) {
			itemData = JSONParser.parse(data, Item17.class);
		} else if(id.equals("18")) {
			itemData = JSONParser.parse(data, Item18.class);
		} else if(id.equals("19")) {
			itemData = JSONParser.parse(data, Item19.class);
		} else if(id.equals("20")) {
			itemData = JSONParser.parse(data, Item20.class);
		} else if(id.equals("21")) {
			itemData = JSONParser.parse(data, Item21.class);
		} else if(id.equals("22")) {
			itemData = JSONParser.parse(data, Item22.class);
		} else if(id.equals("23")) {
			itemData = JSONParser.parse(data, Item23.class);
		} else if(id.equals("24")) {
			itemData = JSONParser.parse(data, Item24.class);
		} else if(id.equals("25")) {
			itemData = JSONParser.parse(data, Item25.class);
		} else if(id.equals("26")) {
			itemData = JSONParser.parse(data, Item26.class);
		} else if(id.equals("27")) {
			itemData = JSONParser.parse(data, Item27.class);
		} else if(id.equals("28")) {
			itemData = JSONParser.parse(data, Item28.class);
		} else if(id.equals("29")) {
			itemData = JSONParser.parse(data, Item29.class);
		} else if(id.equals("30")) {
			itemData = JSONParser.parse(data, Item30.class);
		} else if(id.equals("31")) {
			itemData = JSONParser.parse(data, Item31.class);
		} else if(id.equals("32")) {
			itemData = JSONParser.parse(data, Item32.class);
		} else if(id.equals("33")) {
			itemData = JSONParser.parse(data, Item33.class);
		} else if(id.equals("34")) {
			itemData = JSONParser.parse(data, Item34.class);
		} else if(id.equals("35")) {
			itemData = JSONParser.parse(data, Item35.class);
		} else if(id.equals("36")) {
			itemData = JSONParser.parse(data, Item36.class);
		} else if(id.equals("37")) {
			itemData = JSONParser.parse(data, Item37.class);
		} else if(id.equals("38")) {
			itemData = JSONParser.parse(data, Item38.class);
		} else if(id.equals("39")) {
			itemData = JSONParser.parse(data, Item39.class);
		} else if(id.equals("40")) {
			itemData = JSONParser.parse(data, Item40.class);
		} else if(id.equals("41")) {
			itemData = JSONParser.parse(data, Item41.class);
		} else if(id.equals("42")) {
			itemData = JSONParser.parse(data, Item42.class);
		} else if(id.equals("43")) {
			itemData = JSONParser.parse(data, Item43.class);
		} else if(id.equals("44")) {
			itemData = JSONParser.parse(data, Item44.class);
		} else if(id.equals("45")) {
			itemData = JSONParser.parse(data, Item45.class);
		} else if(id.equals("46")) {
			// The sequence jumps from 46 to 50; no Item47 to Item49 classes are referenced.
			itemData = JSONParser.parse(data, Item46.class);
		} else if(id.equals("50")) {
			itemData = JSONParser.parse(data, Item50.class);
		} else if(id.equals("51")) {
			itemData = JSONParser.parse(data, Item51.class);
		} else if(id.equals("52")) {
			itemData = JSONParser.parse(data, Item52.class);
		} else if(id.equals("53")) {
			itemData = JSONParser.parse(data, Item53.class);
		} else if(id.equals("54")) {
			itemData = JSONParser.parse(data, Item54.class);
		}
	
	}
	
	/**
	 * Returns an Android color resource id, not an ARGB value, so callers must resolve it through
	 * resources before drawing. Ids 1, 4, 5, 6, 8, 13, 14, 20, 33, 39, 41, 46 and 54 get
	 * item_background; all other listed ids, and any unlisted id such as "47" or "99", end at
	 * white.
	 */
	public int getItemSheetColor() {
		// Checks run top to bottom and return on the first match; since each id string appears
		// once, reordering them would not change results.
		if(id.equals("1"))
			return R.color.item_background;
		if(id.equals("2"))
			return R.color.white;
		if(id.equals("3"))
			return R.color.white;
		if(id.equals("4"))
			return R.color.item_background;
		if(id.equals("5"))
			return R.color.item_background;
		if(id.equals("6"))
			return R.color.item_background;
		if(id.equals("7"))
			return R.color.white;
		if(id.equals("8"))
			return R.color.item_background;
		if(id.equals("9"))
			return R.color.white;
		if(id.equals("10"))
			return R.color.white;
		if(id.equals("11"))
			return R.color.white;
		if(id.equals("12"))
			return R.color.white;
		if(id.equals("13"))
			return R.color.item_background;
		if(id.equals("14"))
			return R.color.item_background;
		if(id.equals("15"))
			return R.color.white;
		if(id.equals("16"))
			return R.color.white;
		if(id.equals("17"))
			return R.color.white;
		if(id.equals("18"))
			return R.color.white;
		if(id.equals("19"))
			return R.color.white;
		if(id.equals("20"))
			return R.color.item_background;
		if(id.equals("21"))
			return R.color.white;
		if(id.equals("22"))
			return R.color.white;
		if(id.equals("23"))
			return R.color.white;
		if(id.equals("24"))
			return R.color.white;
		if(id.equals("25"))
			return R.color.white;
		if(id.equals("26"))
			return R.color.white;
		if(id.equals("27"))
			return R.color.white;
		if(id.equals("28"))
			return R.color.white;
		if(id.equals("29"))
			return R.color.white;
		if(id.equals("30"))
			return R.color.white;
		if(id.equals("31"))
			return R.color.white;
		if(id.equals("32"))
			return R.color.white;
		// 33 breaks the run of white ids from 21 to 38 with item_background.
		if(id.equals("33"))
			return R.color.item_background;
		if(id.equals("34"))
			return R.color.white;
		if(id.equals("35"))
			return R.color.white;
		if(id.equals("36"))
			return R.color.white;
		if(id.equals("37"))
			return R.color.white;
		if(id.equals("38"))
			return R.color.white;
		if(id.equals("39"))
			return R.color.item_background;
		if(id.equals("40"))
			return R.color.white;
		if(id.equals("41"))
			return R.color.item_background;
		if(id.equals("42"))
			return R.color.white;
		if(id.equals("43"))
			return R.color.white;
		if(id.equals("44"))
			return R.color.white;
		if(id.equals("45"))
			return R.color.white;
		if(id.equals("46"))
			return R.color.item_background;
		if(id.equals("50"))
			return R.color.white;
		if(id.equals("51"))
			return R.color.white;
		if(id.equals("52"))
			return R.color.white;
		if(id.equals("53"))
			return R.color.white;
		// 54, the highest id, is the last explicit check; anything not matched so far falls to the
		// default.
		if(id.equals("54"))
			return R.color.item_background;
		// Default for ids with no check, including "47" to "49", which parseData also skips.
		return R.color.white;
	}

}
