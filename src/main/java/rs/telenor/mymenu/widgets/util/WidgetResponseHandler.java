/*
 * Runs the callback carried in each message's ResponseObject on the looper of the thread that
 * created the handler.
 */
package rs.telenor.mymenu.widgets.util;

import android.os.Handler;
import android.os.Message;

public class WidgetResponseHandler extends Handler
{
	@Override
	public final void handleMessage(Message msg)
	{
		ResponseObject object = (ResponseObject) msg.obj;

		WidgetResponseCallback callback = object.callback;
		// obj is cleared first so the Message, once recycled, no longer holds the callback.
		msg.obj = null;
		callback.onComplete();
	}

	public class ResponseObject
	{
		public WidgetResponseCallback callback;
	}
}
