package rs.telenor.mymenu.net;

import rs.telenor.mymenu.response.ResponseHandler;

/**
 * Posts the collected usage stats (form data "actions=[...]"): okCode with the reply text,
 * errCode on failure.
 */
public class LogStat extends ApiUrl {

    public LogStat(ResponseHandler handler, String formData, int okCode, int errCode) {
        super(handler, AppLinks.HOST + "/mojtelenor/?q=stat/log", formData, null, okCode, errCode);
    }
}
