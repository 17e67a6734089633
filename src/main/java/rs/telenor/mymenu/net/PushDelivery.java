package rs.telenor.mymenu.net;

import rs.telenor.mymenu.response.ResponseHandler;

/**
 * Reports that the push message msgId was delivered.
 */
public class PushDelivery extends ApiUrl {

    public PushDelivery(ResponseHandler handler, String msgId) {
        super(handler, AppLinks.HOST + "/mojtelenor/?q=notification/delivered", "msg_id=" + DownloadData.encode(msgId), null, 9, 109);
    }
}
