package rs.telenor.mymenu.net;

import rs.telenor.mymenu.jsondata.InitJSON;
import rs.telenor.mymenu.response.ResponseHandler;

/**
 * Asks the server for the number it sees the request coming from: 0 with an InitJSON, 100 on
 * failure.
 */
public class Init extends ApiUrl {

    public Init(ResponseHandler handler) {
        super(handler, AppLinks.HOST + "/mojtelenor/?q=init", null, InitJSON.class, 0, 100);
    }
}
