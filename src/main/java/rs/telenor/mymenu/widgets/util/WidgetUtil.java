/*
 * Shared state and actions for the widgets; WidgetManager creates one on first use and keeps it in
 * a static field. It carries the preferences, the latest response body and parsed data, timing and
 * retry flags, and the handler and two callbacks that WidgetDownloadTask posts through.
 * refreshAllWidgets asks each widget class to redraw, and isNetworkRoaming2 decides whether
 * refreshWidgets skips downloading.
 */
package rs.telenor.mymenu.widgets.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.quavelia.frontengine.core.util.json.JsonParser;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.settings.AppPreferences;
import rs.telenor.mymenu.widgets.WidgetAppLinks;
import rs.telenor.mymenu.widgets.jsondata.WidgetJSON;
import rs.telenor.mymenu.widgets.widget21.Widget21;
import rs.telenor.mymenu.widgets.widget31.Widget31;
import rs.telenor.mymenu.widgets.widget41.Widget41;
import rs.telenor.mymenu.widgets.widget42.Widget42;
import rs.telenor.mymenu.widgets.widget51.Widget51;
import rs.telenor.mymenu.widgets.widget52.Widget52;

public class WidgetUtil
{
	public final AppPreferences preferences;
	public final Context context;

    /**
     * Static, so every WidgetUtil and each download task see the token last read in
     * refreshWidgets.
     */
    public static String token;

    public WidgetJSON widgetData;
    public String responseBody;

	/**
	 * Start time of the last load in epoch milliseconds; it is 0 at creation, so the first refresh
	 * is never throttled.
	 */
	public long lastUpdateTime;
	public int refreshDelay;

	public boolean shouldRefresh;
	public boolean loadInProgress;

	public boolean retryEnabled;
	public int retryCount;

	public final WidgetResponseHandler handler;
	/**
	 * Both callbacks capture this during field initialisation and only read its fields later, on
	 * completion.
	 */
	public final WidgetLoadCallback successCallback = new WidgetLoadCallback(this, 0);
	public final WidgetLoadCallback failureCallback = new WidgetLoadCallback(this, 1);

	public static boolean isNetworkRoaming2(Context context)
	{
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return manager.isNetworkRoaming();
	}
	
	public WidgetUtil(Context context)
	{
		this.context = context;
		// Retries start enabled, so failures before the first received response retry up to ten
		// times.
		retryEnabled = true;
		retryCount = 0;

		preferences = new AppPreferences(context);
		// Same URL setup as refreshWidgets, so the links are filled in before the first refresh.
		String widgetUri = preferences.preferences.getString("widgetUri", "https://api.operator.example/app/api/widget/");
		WidgetAppLinks.widgetUrl = widgetUri + "1";
		WidgetAppLinks.widgetUrlLevel2 = widgetUri + "3";
		WidgetAppLinks.widgetUrlLevel3 = widgetUri + "4";
		WidgetAppLinks.widgetUrlLevel4 = widgetUri + "5";
		this.context.getString(R.string.widget_link);

		JsonParser.ensureGson();

		// The no-argument Handler binds to the constructing thread's Looper, which therefore has
		// to exist; callbacks then run on that thread.
		handler = new WidgetResponseHandler();
	}

	public final void refreshAllWidgets()
	{
		Context context = this.context;

		// An exception from one widget class skips the classes after it in this order and is
		// discarded.
		try
		{
			Widget21.updateWidgets(context);
			Widget31.updateWidgets(context);
			Widget41.updateWidget(context);
			Widget42.drawWidget(context);
			Widget51.updateWidget(context);
			Widget52.refreshWidget(context);
		}
		catch (Exception e)
		{
		}
	}
}
