/*
 * Carries the phone number returned under the "number" key.
 */
package rs.telenor.mymenu.jsondata;

import com.google.gson.annotations.SerializedName;

public class InitJSON {

	@SerializedName("number")
	public String number;
}
