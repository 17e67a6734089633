/*
 * Computes the S256 challenge the authorization request carries in place of the verifier itself.
 */
package rs.telenor.mymenu.auth;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * PKCE: the S256 code challenge of a code verifier.
 */
public class CodeVerifierUtil {
    /**
     * Hashes the verifier's ASCII bytes with SHA-256 and encodes the 32-byte digest as unpadded,
     * URL-safe base64 on one line, 43 characters long. Returns null if hashing fails.
     */
    public static String challenge(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (Exception e) {
            return null;
        }
    }
}
