package rs.telenor.mymenu.net;

import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Logger;

/**
 * Calls an API url (GET, or POST when there is form data) and answers okCode with the body, or
 * with the body parsed into resultClass, and errCode when the call or the parse fails. A null
 * handler gets no answer.
 */
public class ApiUrl implements Runnable {
    private ResponseHandler handler;
    private String url;
    private String formData;
    private Class<?> resultClass;
    private int okCode;
    private int errCode;

    public ApiUrl(ResponseHandler handler, String url, int okCode, int errCode) {
        this(handler, url, null, null, okCode, errCode);
    }

    protected ApiUrl(ResponseHandler handler, String url, String formData, Class<?> resultClass, int okCode, int errCode) {
        this.handler = handler;
        this.url = url;
        this.formData = formData;
        this.resultClass = resultClass;
        this.okCode = okCode;
        this.errCode = errCode;
    }

    @Override
    public void run() {
        try {
            String response = DownloadData.getPostData(url, formData);
            Object result = response;
            if (resultClass != null) {
                result = JSONParser.parse(response, resultClass);
                if (result == null) throw new Exception("Unreadable reply from " + url);
            }
            if (handler != null) handler.sendResponse(okCode, result);
        } catch (Exception e) {
            Logger.e(e);
            if (handler != null) handler.sendResponse(errCode);
        }
    }
}
