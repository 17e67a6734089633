/*
 * Background job that performs one widget download and reports the result through a Handler. It
 * sleeps for the owner's refreshDelay and then picks the endpoint from WidgetManager.widgetType.
 * It stores the body in the shared WidgetUtil and posts either the success or the failure
 * WidgetLoadCallback through the owner's WidgetResponseHandler, so the callback runs on that
 * handler's looper thread. It clears loadInProgress when it ends, whether or not a download took
 * place.
 */
package rs.telenor.mymenu.widgets.util;

import android.content.Context;
import android.os.Message;

import rs.telenor.mymenu.widgets.WidgetAppLinks;
import rs.telenor.mymenu.widgets.WidgetDownloadData;
import rs.telenor.mymenu.widgets.WidgetManager;

public final class WidgetDownloadTask implements Runnable
{
    public final WidgetUtil util;
    public final boolean manual;

    public WidgetDownloadTask(WidgetUtil util, boolean manual)
    {
        this.util = util;
        this.manual = manual;
    }

    @Override
    public final void run()
    {
        WidgetUtil widgetUtil = this.util;
        WidgetResponseHandler handler = widgetUtil.handler;
        Context context = widgetUtil.context;

        try
        {
            // The delay is 1000 or 5000 ms, as set by refreshWidgets or by a retry; an interrupt
            // only shortens the wait.
            Thread.sleep(widgetUtil.refreshDelay);
        }
        catch (Exception e)
        {
        }

        // Read after the sleep, so it reflects the latest scheduleUpdates call; -1 skips the
        // download and posts no callback at all.
        int widgetType = WidgetManager.widgetType;
        if (widgetType != -1)
        {
            try
            {
                if (widgetType == 0)
                {
                    // Types 0 to 3 map in order to widgetUrl and widgetUrlLevel2 to
                    // widgetUrlLevel4.
                    widgetUtil.responseBody = WidgetDownloadData.download(context, WidgetAppLinks.widgetUrl, WidgetUtil.token, this.manual);
                }
                else if (widgetType == 1)
                {
                    widgetUtil.responseBody = WidgetDownloadData.download(context, WidgetAppLinks.widgetUrlLevel2, WidgetUtil.token, this.manual);
                }
                else if (widgetType == 2)
                {
                    widgetUtil.responseBody = WidgetDownloadData.download(context, WidgetAppLinks.widgetUrlLevel3, WidgetUtil.token, this.manual);
                }
                else if (widgetType == 3)
                {
                    widgetUtil.responseBody = WidgetDownloadData.download(context, WidgetAppLinks.widgetUrlLevel4, WidgetUtil.token, this.manual);
                }

                // Reached only when the download returned; responseBody holds raw text that the
                // success callback parses.
                WidgetLoadCallback success = widgetUtil.successCallback;

                // ResponseObject is an inner class, so it has to be created through the handler
                // instance.
                WidgetResponseHandler.ResponseObject responseObject = handler.new ResponseObject();
                responseObject.callback = success;
                Message message = handler.obtainMessage(0, responseObject);
                handler.sendMessage(message);
            }
            catch (Exception e2)
            {
                // Any exception, including a non-200 status, routes here, and responseBody keeps
                // its earlier value.
                WidgetLoadCallback failure = widgetUtil.failureCallback;

                WidgetResponseHandler.ResponseObject responseObject = handler.new ResponseObject();
                responseObject.callback = failure;
                Message message = handler.obtainMessage(0, responseObject);
                handler.sendMessage(message);
            }

        }

        WidgetUtil widgetUtil2 = this.util;
        // Cleared on the worker thread, possibly before the posted callback runs; a retry in the
        // failure callback sets it again.
        widgetUtil2.loadInProgress = false;
    }
}
