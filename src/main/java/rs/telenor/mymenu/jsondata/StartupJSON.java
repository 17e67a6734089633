/*
 * Top-level startup payload: primary and slave numbers with tp values, tab, header and rectangle
 * colors, user type, pin and pin-reset data, which sheet to open first, lists of drawers, numbers
 * and widget cards, and an inbox summary. Gson maps each annotated key; widgetCards reads the
 * "widget" key.
 */
package rs.telenor.mymenu.jsondata;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.widgetcard.WidgetCardJSON;

public class StartupJSON {
	
	@SerializedName("msisdn")
	public String msisdn;
	@SerializedName("tp")
	public String tp;
	@SerializedName("msisdnSlave")
	public String msisdnSlave;
	@SerializedName("tpSlave")
	public String tpSlave;
	@SerializedName("tabColor")
	public String tabColor;
	@SerializedName("selectedTabColor")
	public String selectedTabColor;
	@SerializedName("headerColor")
	public String headerColor;
	@SerializedName("userType")
	public String userType;
	@SerializedName("rectangleColor")
	public String rectangleColor;
	@SerializedName("pinReset")
	public PinResetJSON pinReset;
	@SerializedName("startupSheet")
	public String startupSheet;
	/**
	 * Zero when absent, since Gson keeps the int default.
	 */
	@SerializedName("startupIndex")
	public int startupIndex;
	@SerializedName("pin")
	public String pin;
	@SerializedName("drawers")
	public LinkedList<DrawerJSON> drawers;
	@SerializedName("msisdns")
	public LinkedList<MsisdnJSON> msisdns;
	@SerializedName("widget")
	public LinkedList<WidgetCardJSON> widgetCards;
	@SerializedName("inbox")
	public InboxJSON inbox;
}
