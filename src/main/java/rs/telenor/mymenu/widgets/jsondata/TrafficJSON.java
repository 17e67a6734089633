/*
 * Gson model for the traffic object; WidgetLoadCallback copies minsms into min when min is
 * missing.
 */
package rs.telenor.mymenu.widgets.jsondata;

import com.google.gson.annotations.SerializedName;

public class TrafficJSON
{
	@SerializedName("min")
	public ValueJSON min;
	@SerializedName("minsms")
	public ValueJSON minsms;
	@SerializedName("sms")
	public ValueJSON sms;
	@SerializedName("mint")
	public ValueJSON mint;
	@SerializedName("mb")
	public ValueJSON mb;
}
