package rs.telenor.mymenu.util;

import android.util.Base64;

import java.security.SecureRandom;

/**
 * Random alphanumeric-safe values, such as the OAuth state.
 */
public class ANGenerator {
    public static String generate() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
