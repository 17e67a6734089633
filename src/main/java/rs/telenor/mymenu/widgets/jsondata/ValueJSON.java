/*
 * One shown quantity: a label, a current value and a maximum, all kept as strings.
 */
package rs.telenor.mymenu.widgets.jsondata;

import com.google.gson.annotations.SerializedName;

public class ValueJSON
{
	@SerializedName("label")
	public String label;
	@SerializedName("val")
	public String val;
	@SerializedName("maxVal")
	public String maxVal;
}
