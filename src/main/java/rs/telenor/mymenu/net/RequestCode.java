package rs.telenor.mymenu.net;

import java.net.URLEncoder;

import rs.telenor.mymenu.jsondata.ServerResponse;
import rs.telenor.mymenu.response.ResponseHandler;

/**
 * Asks for a one-time code by SMS to msisdn: 1 with a ServerResponse, 101 on failure. The number
 * is kept for ValidateCode.
 */
public class RequestCode extends ApiUrl {
    public static String msisdn;

    public RequestCode(ResponseHandler handler, String msisdn) {
        super(handler, AppLinks.HOST + "/mojtelenor/?q=request_code", "msisdn=" + encode(msisdn), ServerResponse.class, 1, 101);
        RequestCode.msisdn = msisdn;
    }

    static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
