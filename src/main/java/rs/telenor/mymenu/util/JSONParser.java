/*
 * Wraps one shared Gson instance. initialize must run first. parse and toString log any failure
 * and return null rather than throw.
 */
package rs.telenor.mymenu.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public class JSONParser {

	public static Gson gson;

	public static void initialize() {

		if (gson == null) {
			gson = new GsonBuilder().create();
		}
	}

	/**
	 * Returns null when json is null, when it is malformed, or when initialize has not run, so
	 * callers must check the result.
	 */
	public static <T> T parse(String json, Class<T> tClass) {
		T object = null;
		try {
			object = gson.fromJson(json, tClass);
		} catch (Exception e) {
			Logger.e(e);
		}
		return object;
	}

    public static <T> T parse(JsonElement json, Class<T> tClass) {
        T object = null;
        try {
            object = gson.fromJson(json, tClass);
        } catch (Exception e) {
            Logger.e(e);
        }
        return object;
    }

	/**
	 * Returns null if serialization fails or gson has not been initialized.
	 */
	public static String toString(Object object) {
		String data = null;
		try {
			data = gson.toJson(object);
		} catch (Exception e) {
			Logger.e(e);
		}
		return data;
	}
}
