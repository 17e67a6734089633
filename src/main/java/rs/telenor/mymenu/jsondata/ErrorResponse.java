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
	 * object carries one, and ERROR when that code is empty. A body without an "error" object
	 * gives NO_ERROR; a body that cannot be read gives ERROR.
	 */
	public static int check(String response) {
		if(TextUtils.isEmpty(response)) {
			return ERROR_EMPTY;
		}
		// A body without "error" reports NO_ERROR. getString throws when a key is missing, so a
		// non-JSON body or an error without "code" ends in the catch and reports ERROR.
		try {
			JSONObject jo = new JSONObject(response);
			JSONObject errorObject = jo.optJSONObject("error");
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
		return ERROR;
	}
}
