/*
 * Name and value pair, both strings, for one vertical bar.
 */
package rs.telenor.mymenu.jsondata;

import com.google.gson.annotations.SerializedName;

public class VerticalBarJSON {
	
	@SerializedName("name")
	public String name;
	@SerializedName("value")
	public String value;
}
