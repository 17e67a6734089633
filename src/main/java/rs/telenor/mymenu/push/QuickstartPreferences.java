/*
 * Holds the sent-token preference key and the local registration-complete broadcast action.
 */
package rs.telenor.mymenu.push;

public class QuickstartPreferences {

    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
}
