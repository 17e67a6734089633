package rs.telenor.mymenu.net;

import rs.telenor.mymenu.jsondata.ServerResponse;
import rs.telenor.mymenu.response.ResponseHandler;

/**
 * Sends the SMS code for the number of the last RequestCode: 2 with a ServerResponse (success,
 * token, welcome), 102 on failure.
 */
public class ValidateCode extends ApiUrl {

    public ValidateCode(ResponseHandler handler, String code) {
        super(handler, AppLinks.HOST + "/mojtelenor/?q=validate_code", "msisdn=" + DownloadData.encode(RequestCode.msisdn) + "&code=" + DownloadData.encode(code), ServerResponse.class, 2, 102);
    }
}
