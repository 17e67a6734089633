/*
 * Completion logic that WidgetResponseHandler runs after each download; mode 0 handles a received
 * response and any other mode a failed one. The success path looks for an error object, parses the
 * body into the owner's WidgetJSON only when no error code is found, and then redraws all widgets.
 * The failure path re-queues a WidgetDownloadTask with a 5 s delay, up to ten times, while retries
 * are enabled. Both paths read fields of the owner WidgetUtil that the download task wrote before
 * posting.
 */
package rs.telenor.mymenu.widgets.util;

import android.text.TextUtils;

import com.quavelia.frontengine.core.util.execution.ExecutorManager;
import com.quavelia.frontengine.core.util.json.JsonParser;

import org.json.JSONObject;

import rs.telenor.mymenu.widgets.jsondata.TrafficJSON;
import rs.telenor.mymenu.widgets.jsondata.WidgetJSON;

public final class WidgetLoadCallback implements WidgetResponseCallback
{
    /**
     * 0 for the successCallback instance and 1 for failureCallback, as WidgetUtil constructs them.
     */
    public final int mode;
    public final WidgetUtil owner;

    public WidgetLoadCallback(WidgetUtil owner, int mode)
    {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onComplete()
    {
        switch (this.mode)
        {
            case 0:
            {
                WidgetUtil widgetUtil = this.owner;
                // Any received response turns off retries on this owner, so any later failure
                // leaves the default branch doing nothing.
                widgetUtil.retryEnabled = false;

                String responseBody = widgetUtil.responseBody;
                int errorCode = 0;

                if (!TextUtils.isEmpty(responseBody))
                {
                    try
                    {
                        // getJSONObject throws when the body has no "error" key, and the catch
                        // leaves errorCode at 0, so a normal data body passes through.
                        JSONObject errorObject = new JSONObject(responseBody).getJSONObject("error");

                        if (errorObject != null)
                        {
                            // {"error":{"code":"401"}} gives 401. A non-numeric code fails
                            // parseInt and leaves 0, an empty code is forced to 1, and a missing
                            // code throws to the outer catch, leaving 0.
                            String errorCodeString = errorObject.getString("code");

                            try
                            {
                                errorCode = Integer.parseInt(errorCodeString);
                            }
                            catch (Exception e2)
                            {
                            }

                            if (TextUtils.isEmpty(errorCodeString))
                                errorCode = 1;
                        }
                    }
                    catch (Exception e)
                    {
                    }
                }
                else
                {
                    // A null or empty body is marked 999, so no parsing happens.
                    errorCode = 999;
                }

                if (errorCode == 0)
                {
                    // widgetData is replaced only when errorCode is 0; on any error the previous
                    // data stays and is redrawn.
                    widgetUtil.widgetData = (WidgetJSON) JsonParser.fromJson(WidgetJSON.class, widgetUtil.responseBody);

                    if (widgetUtil.widgetData != null && widgetUtil.widgetData.traffic != null)
                    {
                        TrafficJSON trafficJSON = widgetUtil.widgetData.traffic;

                        // Copies the minsms entry into min when min is missing, so min is non-null
                        // whenever minsms was sent.
                        if (trafficJSON.min == null && trafficJSON.minsms != null)
                        {
                            trafficJSON.min = trafficJSON.minsms;
                        }
                    }
                }

                widgetUtil.refreshAllWidgets();
                return;
            }
            default:
            {
                WidgetUtil widgetUtil = this.owner;
                // When retries are off, nothing happens here, not even a redraw.
                if (widgetUtil.retryEnabled)
                {
                    // Counts 0 to 9 each allow one retry, giving ten in all; a failure at count 10
                    // disables retries and redraws instead.
                    if (widgetUtil.retryCount < 10)
                    {
                        widgetUtil.refreshDelay = 5000;
                        ++widgetUtil.retryCount;
                        // Same start sequence as refreshWidgets: set the flag, redraw, stamp the
                        // time, queue; passing false makes the request carry manual=0.
                        widgetUtil.loadInProgress = true;
                        widgetUtil.refreshAllWidgets();
                        widgetUtil.lastUpdateTime = System.currentTimeMillis();
                        ExecutorManager.execute(new WidgetDownloadTask(widgetUtil, false));
                    }
                    else
                    {
                        widgetUtil.retryEnabled = false;
                        widgetUtil.refreshAllWidgets();
                    }
                }

                break;
            }
        }
    }
}
