/*
 * Holds whether biometric authentication is available, plus an accompanying message.
 */
package com.quavelia.frontengine.core.auth;

public class BiometricInfo {
    public boolean available;
    public String message;
}
