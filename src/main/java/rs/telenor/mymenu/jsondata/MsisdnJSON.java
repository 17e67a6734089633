/*
 * One phone number entry with its tp value, both strings.
 */
package rs.telenor.mymenu.jsondata;

import com.google.gson.annotations.SerializedName;

public class MsisdnJSON {
	
	@SerializedName("msisdn")
	public String msisdn;
	@SerializedName("tp")
	public String tp;
}
