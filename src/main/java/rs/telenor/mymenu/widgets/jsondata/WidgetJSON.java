/*
 * Root Gson model of a successful widget response: balance and currency as strings plus nested
 * traffic and digital-services objects.
 */
package rs.telenor.mymenu.widgets.jsondata;

import com.google.gson.annotations.SerializedName;

public class WidgetJSON
{
	@SerializedName("balance")
	public String balance;
	@SerializedName("currency")
	public String currency;
	@SerializedName("traffic")
	public TrafficJSON traffic;
	@SerializedName("digitalServices")
	public DigitalServicesJSON digitalServices;
}
