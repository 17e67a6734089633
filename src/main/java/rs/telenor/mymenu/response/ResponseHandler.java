/*
 * An Android Handler that passes every message it handles to a single ResponseListener. The
 * sendResponse overloads wrap obtainMessage with a code, optionally two ints, and optionally an
 * object.
 */
package rs.telenor.mymenu.response;

import android.os.Handler;
import android.os.Message;

public class ResponseHandler extends Handler {

    private ResponseListener listener = null;

    /**
     * Uses the no-argument Handler constructor, so it binds to the creating thread's Looper, and
     * handleResponse runs on that thread.
     */
    public ResponseHandler (ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message inputMessage) {
        listener.handleResponse(inputMessage);
    }

    public void sendResponse(int what) {
        sendMessage(obtainMessage(what));
    }

    public void sendResponse(int what, Object object) {
        sendMessage(obtainMessage(what, object));
    }

    public void sendResponse(int what, int first, int second) {
        sendMessage(obtainMessage(what, first, second));
    }

    public void sendResponse(int what, int first, int second, Object object) {
        sendMessage(obtainMessage(what, first, second, object));
    }
}
