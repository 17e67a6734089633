/*
 * Schedules and throttles widget refreshes, keeping all of its state in static fields.
 * scheduleUpdates checks which widget classes have placed instances and then starts or cancels a
 * half-hour repeating alarm aimed at UpdateService. refreshWidgets runs scheduleUpdates first and
 * then uses the shared WidgetUtil's timestamps and flags to decide whether to redraw and queue a
 * WidgetDownloadTask. The task later reads the static widgetType to choose its endpoint, so
 * scheduleUpdates must run before a download is queued.
 */
package rs.telenor.mymenu.widgets;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.SystemClock;
import android.view.Display;

import com.quavelia.frontengine.core.util.execution.ExecutorManager;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.widgets.util.WidgetDownloadTask;
import rs.telenor.mymenu.widgets.util.WidgetUtil;
import rs.telenor.mymenu.widgets.widget21.Widget21;
import rs.telenor.mymenu.widgets.widget31.Widget31;
import rs.telenor.mymenu.widgets.widget41.Widget41;
import rs.telenor.mymenu.widgets.widget42.Widget42;
import rs.telenor.mymenu.widgets.widget51.Widget51;
import rs.telenor.mymenu.widgets.widget52.Widget52;

public class WidgetManager
{
	public static AlarmManager alarmManager;
	public static WidgetUtil widgetUtil;
	/**
	 * -1 when no widget is placed, otherwise 0 to 3, selecting one of the four WidgetAppLinks
	 * URLs; Widget41/51 share 2 and Widget42/52 share 3.
	 */
	public static int widgetType;

	public static PendingIntent updatePendingIntent;

	public static void scheduleUpdates(Context context)
	{
		if (widgetUtil == null)
		{
			widgetUtil = new WidgetUtil(context);
		}

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		// Reset on every call so that removing the last widget leads to cancelling the alarm
		// below.
		widgetType = -1;

		if (appWidgetManager != null)
		{
			int[] ids21 = appWidgetManager.getAppWidgetIds(new ComponentName(context, Widget21.class));
			int[] ids31 = appWidgetManager.getAppWidgetIds(new ComponentName(context, Widget31.class));
			int[] ids41 = appWidgetManager.getAppWidgetIds(new ComponentName(context, Widget41.class));
			int[] ids51 = appWidgetManager.getAppWidgetIds(new ComponentName(context, Widget51.class));
			int[] ids42 = appWidgetManager.getAppWidgetIds(new ComponentName(context, Widget42.class));
			int[] ids52 = appWidgetManager.getAppWidgetIds(new ComponentName(context, Widget52.class));

			// Later checks override earlier ones: with Widget21 and Widget42 both placed,
			// widgetType ends at 3.
			if (ids21.length > 0)
			{
				widgetType = 0;
			}

			if (ids31.length > 0)
			{
				widgetType = 1;
			}

			if (ids41.length > 0)
			{
				widgetType = 2;
			}

			if (ids51.length > 0)
			{
				widgetType = 2;
			}

			if (ids42.length > 0)
			{
				widgetType = 3;
			}

			if (ids52.length > 0)
			{
				widgetType = 3;
			}
		}

		if (widgetType == -1)
		{
			// Cancels only an alarm armed by this process; nulling alarmManager lets a widget
			// placed later re-arm it, and the same updatePendingIntent is reused then.
			if (alarmManager != null && updatePendingIntent != null)
			{
				alarmManager.cancel(updatePendingIntent);
				alarmManager = null;
			}
		}
		else if (alarmManager == null)
		{
			// Only reached while alarmManager is null, so repeated calls with widgets still placed
			// don't register the alarm again.
			alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			Intent updateIntent = new Intent(context, UpdateService.class);

			if (updatePendingIntent == null)
			{
				updatePendingIntent = PendingIntent.getService(context, 0, updateIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			}

			// First fire is immediate, then every 30 minutes; ELAPSED_REALTIME alarms don't wake
			// the device and wait until it is awake.
			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), AlarmManager.INTERVAL_HALF_HOUR, updatePendingIntent);
		}
	}

	public static void refreshWidgets(Context context, boolean manual)
	{
		scheduleUpdates(context);

		if (widgetUtil == null)
			widgetUtil = new WidgetUtil(context);

		WidgetUtil util = widgetUtil;
		// The "widgetUri" setting can point the widgets at another server.
		String widgetUri = util.preferences.preferences.getString("widgetUri", "https://api.operator.example/app/api/widget/");
		WidgetAppLinks.widgetUrl = widgetUri + "1";
		WidgetAppLinks.widgetUrlLevel2 = widgetUri + "3";
		WidgetAppLinks.widgetUrlLevel3 = widgetUri + "4";
		WidgetAppLinks.widgetUrlLevel4 = widgetUri + "5";
		util.context.getString(R.string.widget_link);
		Context utilContext = util.context;

		// While roaming, the widgets are only redrawn from data already held and no download is
		// started.
		if (WidgetUtil.isNetworkRoaming2(utilContext))
		{
			util.refreshAllWidgets();
			return;
		}

		util.shouldRefresh = true;
		WidgetUtil.token = util.preferences.getString("token");

		// A load still flagged after more than a minute since it started counts as stuck and is
		// cleared. lastUpdateTime starts at 0, so the first call always passes this check.
		if (System.currentTimeMillis() - util.lastUpdateTime > 60000)
			util.loadInProgress = false;

		// A manual refresh always proceeds. It waits 1000 ms before downloading, or 5000 ms if the
		// last load started under 30 s ago: a tap 10 s after a load waits 5000 ms.
		if (manual)
		{
			util.refreshDelay = 1000;

			if (System.currentTimeMillis() - util.lastUpdateTime < 30000)
				util.refreshDelay = 5000;
		}
		else
		{
			// An automatic refresh is skipped when the last load started less than 1,800,000 ms
			// (30 minutes) ago.
			util.refreshDelay = 1000;

			if (System.currentTimeMillis() - util.lastUpdateTime < 1800000)
				util.shouldRefresh = false;
		}

		if (util.shouldRefresh)
		{
			boolean screenIsOn = false;
			DisplayManager displayManager = (DisplayManager) utilContext.getSystemService(Context.DISPLAY_SERVICE);

			// Any display whose state is not STATE_OFF counts as on; nothing downloads while every
			// display is off.
			for (Display display : displayManager.getDisplays())
			{
				if (display.getState() != Display.STATE_OFF)
				{
					screenIsOn = true;
				}
			}

			if (screenIsOn && !util.loadInProgress)
			{
				// The flag and timestamp are set before queuing, so a call arriving in the
				// meantime sees loadInProgress and starts nothing.
				util.loadInProgress = true;
				util.refreshAllWidgets();
				util.lastUpdateTime = System.currentTimeMillis();
				ExecutorManager.execute(new WidgetDownloadTask(util, manual));
			}
		}
	}

	/**
	 * True from queuing until the task or the one-minute check clears the flag; false before any
	 * WidgetUtil exists.
	 */
	public static boolean isUpdating()
	{
		return widgetUtil == null ? false : widgetUtil.loadInProgress;
	}
}
