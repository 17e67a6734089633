/*
 * Callback that receives each Message a ResponseHandler handles.
 */
package rs.telenor.mymenu.response;

import android.os.Message;

public interface ResponseListener {
    void handleResponse(Message inputMessage);
}
