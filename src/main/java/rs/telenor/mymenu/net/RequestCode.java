package rs.telenor.mymenu.net;

import rs.telenor.mymenu.jsondata.ServerResponse;
import rs.telenor.mymenu.response.ResponseHandler;

/**
 * Asks for a one-time code by SMS to msisdn: 1 with a ServerResponse, 101 on failure. The number
 * is kept for ValidateCode.
 */
public class RequestCode extends ApiUrl {
    public static String msisdn;

    public RequestCode(ResponseHandler handler, String msisdn) {
        super(handler, AppLinks.HOST + "/mojtelenor/?q=request_code", "msisdn=" + DownloadData.encode(msisdn), ServerResponse.class, 1, 101);
        RequestCode.msisdn = msisdn;
    }
}
