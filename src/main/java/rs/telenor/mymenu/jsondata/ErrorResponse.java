package rs.telenor.mymenu.jsondata;

import android.text.TextUtils;

import org.json.JSONObject;

import rs.telenor.mymenu.util.Util;

public class ErrorResponse {
	public static final int UNAUTHORIZED = 401;
	public static final int NO_ERROR = 0;
	public static final int ERROR = 1;
	public static final int ERROR_400 = 400;
	public static final int ERROR_500 = 500;
	public static final int ERROR_503 = 503;
	public static final int ERROR_EMPTY = 999;
	
	/**
	 * Returns ERROR_EMPTY for null or empty input. Returns the server's code when the "error"
	 * object carries one, and ERROR when that code is empty. Everything else gives NO_ERROR.
	 */
	public static int check(String response) {
		if(TextUtils.isEmpty(response)) {
			return ERROR_EMPTY;
		}
		// getJSONObject and getString throw when a key is missing. So a non-JSON body, a body
		// without "error", or an error without "code" all end in the catch and report NO_ERROR.
		try {
			JSONObject jo = new JSONObject(response);
			JSONObject errorObject = jo.getJSONObject("error");
			if(errorObject == null) {
				return NO_ERROR;
			}
			String codeStr = errorObject.getString("code");
			int code = Util.stringToInt(codeStr);
			// Only an empty code string gives ERROR. The value parsed just above is ignored in
			// that case.
			if(Util.isEmpty(codeStr)) {
				return ERROR;
			}
			// The code is passed through unchanged, so callers compare it with UNAUTHORIZED,
			// ERROR_400 and the other constants.
			return code;
		} catch(Exception ex) { }
		return NO_ERROR;
	}
}
