/*
 * Generic server reply: success flag, refresh and message strings, status, an optional welcome
 * screen and a token.
 */
package rs.telenor.mymenu.jsondata;

import com.google.gson.annotations.SerializedName;

import rs.telenor.mymenu.jsondata.welcome.WelcomeScreenJSON;

public class ServerResponse {

	/**
	 * Gson leaves this false when the key is absent.
	 */
	@SerializedName("success")
	public boolean success;
	@SerializedName("refresh")
	public String refresh;
	@SerializedName("message")
	public String message;
	@SerializedName("status")
	public String status;
	@SerializedName("welcome")
	public WelcomeScreenJSON welcome;
	@SerializedName("token")
	public String token;
}
