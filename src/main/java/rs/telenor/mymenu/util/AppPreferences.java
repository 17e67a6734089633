/*
 * A static facade over one private SharedPreferences file. initialize must run with a Context
 * before any other method, or the null field makes them throw. Setters use commit, which writes
 * synchronously. getMsgId and getUniqueMsgId are not plain getters: they are persistent counters
 * that advance on every call.
 */
package rs.telenor.mymenu.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

public class AppPreferences {

    public static final String PREFERENCES = "Moj Telenor";
    public static final String TOKEN = "token";
    public static final String SENT_TOKEN = "sentToken";
    public static final String SENT_DEVICE_ID = "sentDeviceId";
    public static final String MSG_ID = "msgID";
    private static final String COUNTRY = "country";
    public static final String FIRST_TIME = "firstTime";
    public static final String GEOFENCE = "geofence";
    public static final String UNIQUE_ID = "uniqueId";
    public static final String SIM_SERIAL_NUMBER = "simserialNumber";
    public static final String LAST_GEOFENCE = "lastGeofence";
    public static final String STATS = "stats";
    public static final String BADGE = "badge";
    public static final String DEEP_LINK = "deepLink";

    public static final String SERBIA = "RS";
    public static final String MONTENEGRO = "ME";

    public static String unit;

    /**
     * Set only by initialize, and kept for the life of the process.
     */
    private static SharedPreferences sharedPreferences;

    /**
     * Once the field is set, later calls are ignored, whatever context they pass.
     */
    public static void initialize(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        }
    }

    public static void setToken(String token) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TOKEN, token);
        editor.commit();
    }

    /**
     * Skipped above API 28 (P). On the first run the SIM serial is just stored. When it later
     * differs, the new serial is saved and the token is cleared and marked unsent. A null serial
     * is stored as "", so a removed SIM counts as a change. A SecurityException from a missing
     * permission is caught and logged.
     */
    public static void checkSimCard(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
            return;
        try {
            TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String simserialNumber = telMgr.getSimSerialNumber();
            if (simserialNumber == null)
                simserialNumber = "";

            String currentSerialNumber = sharedPreferences.getString(SIM_SERIAL_NUMBER, null);
            if (currentSerialNumber == null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(SIM_SERIAL_NUMBER, simserialNumber);
                editor.commit();
            } else {
                if (!simserialNumber.equals(currentSerialNumber)) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(SIM_SERIAL_NUMBER, simserialNumber);
                    editor.commit();

                    setSentToken(false);
                    // putString with a null value removes the key, so getToken returns null
                    // afterwards.
                    setToken(null);
                }
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * Each call increments the stored counter and returns the new value. On a fresh install 0 is
     * stored, so the first call returns 1, then 2, and so on. The GCM upstream sender uses this as
     * its message id.
     */
    public static long getMsgId() {
        long id = sharedPreferences.getLong(MSG_ID, 0);
        id++;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(MSG_ID, id);
        editor.commit();
        return id;
    }


    public static String getToken() {
        return sharedPreferences.getString(TOKEN, null);
    }


    public static void setCountry(String country) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(COUNTRY, country);
        editor.commit();
    }

    /**
     * Returns SERBIA ("RS") while no country has been stored.
     */
    public static String getCountry() {
        return sharedPreferences.getString(COUNTRY, SERBIA);
    }

    public static void setSentToken(boolean isSent) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SENT_TOKEN, isSent);
        editor.commit();
    }

    public static boolean getSentToken() {
        return sharedPreferences.getBoolean(SENT_TOKEN, false);
    }

    public static void setFirstTime(boolean isFirstTime) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(FIRST_TIME, isFirstTime);
        editor.commit();
    }

    public static boolean getFirstTime() {
        return sharedPreferences.getBoolean(FIRST_TIME, false);
    }

    public static void setGeofence(String data) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(GEOFENCE, data);
        editor.commit();
    }

    public static String getGeofence() {
        return sharedPreferences.getString(GEOFENCE, null);
    }

    /**
     * A separate int counter that works like getMsgId: a stored 41 is saved as 42 and returned.
     * Past Integer.MAX_VALUE the increment wraps to Integer.MIN_VALUE.
     */
    public static int getUniqueMsgId() {
        int id = sharedPreferences.getInt(UNIQUE_ID, 0);
        id++;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(UNIQUE_ID, id);
        editor.commit();
        return id;
    }

    /**
     * Returns 0 while nothing has been stored.
     */
    public static long getLastGeofence() {
        return sharedPreferences.getLong(LAST_GEOFENCE, 0);
    }

    public static void setLastGeofence(long lastGeofence) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(LAST_GEOFENCE, lastGeofence);
        editor.commit();
    }

    public static String getStats() {
        return sharedPreferences.getString(STATS, null);
    }

    public static void setStats(String data) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(STATS, data);
        editor.commit();
    }

    /**
     * Returns 0 until a badge count is stored; the push service increments it per notification.
     */
    public static int getBadge() {
        return sharedPreferences.getInt(BADGE, 0);
    }

    public static void setBadge(int badge) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(BADGE, badge);
        editor.commit();
    }
}
