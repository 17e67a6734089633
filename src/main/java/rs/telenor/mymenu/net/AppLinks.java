package rs.telenor.mymenu.net;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import rs.telenor.mymenu.BuildConfig;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.util.AppPreferences;
import rs.telenor.mymenu.util.Util;

/**
 * Server host of the selected country, the app's user agent and the API headers every request
 * carries.
 */
public class AppLinks {
    /**
     * The tree names one host for the older API; both countries use it.
     */
    private static final String SERBIA_HOST = "https://api.operator.example";
    private static final String MONTENEGRO_HOST = "https://api.operator.example";

    public static String HOST = SERBIA_HOST;

    public static void configureSerbia() {
        HOST = SERBIA_HOST;
    }

    public static void configureMontenegro() {
        HOST = MONTENEGRO_HOST;
    }

    public static String getUserAgent() {
        return "MojTelenor/" + BuildConfig.VERSION_NAME + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /**
     * The token header only when a token is stored, the slave header only when a linked number
     * is selected.
     */
    public static Map<String, String> getApiHeaders() {
        Map<String, String> apiHeaders = new HashMap<>();
        apiHeaders.put("X-TELENOR-API-ID", "YOUR_API_ID");
        apiHeaders.put("X-TELENOR-API-VERSION", "1.24");
        apiHeaders.put("User-Agent", getUserAgent());
        apiHeaders.put("X-TELENOR-APP-VERSION", "1.24");
        if (!Util.isEmpty(AppPreferences.getToken())) {
            apiHeaders.put("X-TELENOR-API-TOKEN", AppPreferences.getToken());
        }
        if (MainActivity.slaveMsisdn != null) {
            apiHeaders.put("X_TELENOR_MSISDN_SLAVE", MainActivity.slaveMsisdn);
        }
        return apiHeaders;
    }
}
