package rs.telenor.mymenu.net;

import rs.telenor.mymenu.response.ResponseHandler;

/**
 * Loads the start data (StartupJSON text) for the stored token: 3 on success, 103 on failure. A
 * deep link ("?d=..." or "?s=...") goes along as a parameter.
 */
public class Startup extends ApiUrl {

    public Startup(ResponseHandler handler, String deepLink) {
        super(handler, AppLinks.HOST + "/mojtelenor/?q=startup" + (deepLink != null ? deepLink.replaceFirst("^\\?", "&") : ""), null, null, 3, 103);
    }
}
