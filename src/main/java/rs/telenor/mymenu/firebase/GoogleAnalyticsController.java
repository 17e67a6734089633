/*
 * Sends analytics event hits through one Tracker that is fetched lazily and then shared through
 * static fields. Each sendEvent call first runs initialize, copies the event's fields, parses its
 * value as a long and sends the hit. When deepLinkUri is set, an extra hit carrying campaign
 * parameters taken from that URI is sent before the plain one.
 */
package rs.telenor.mymenu.firebase;

import android.app.Application;
import android.net.Uri;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import rs.telenor.mymenu.application.MojTelenorApplication;
import rs.telenor.mymenu.jsondata.googleanalytics.GoogleAnalyticsEvent;
import rs.telenor.mymenu.util.Logger;

public class GoogleAnalyticsController {

	public static Application application;
	public static Tracker	tracker = null;
	
	public static Uri deepLinkUri = null; 
	
	private static void initialize(Application app) {
		// The cast sits outside any try, so an Application of another type throws
		// ClassCastException to the caller of sendEvent.
		MojTelenorApplication application = (MojTelenorApplication) app;
		// The tracker is cached after the first non-null result, and later app arguments are then
		// ignored.
		if (tracker == null) {
            tracker = application.getDefaultTracker();
        }
	}
	
	public static void sendEvent(Application app, GoogleAnalyticsEvent event) {
		initialize(app);
		
		if (tracker != null) {
			try {
				String category = event.category;
				String action = event.action;
				String label = event.label;
				// The value must be decimal text, so "12" gives 12L. Null or non-numeric text
				// throws before any hit is sent, and the catch below only logs it.
				Long value = Long.parseLong(event.value);

				if (deepLinkUri != null) {
					tracker.send(
							new HitBuilders.EventBuilder()
							.setCategory(category)
							.setAction(action)
							.setLabel(label)
							.setValue(value)
							.setCampaignParamsFromUrl(deepLinkUri.toString())
							.build());
				}
				
				tracker.send(new HitBuilders.EventBuilder()
				.setCategory(category)
				.setAction(action)
				.setLabel(label)
				.setValue(value)
				.build()); 
			} catch (Exception e) {
				Logger.e(e);
			}
		}
	}
	
	public static void sendEvent(Application app, GoogleAnalyticsEvent event, String actionSuffix) {
		initialize(app);

		if (tracker != null) {
			try {
				String category = event.category;
				String action = event.action;
				// The suffix is joined with no separator, so action "open" with suffix "_home"
				// gives "open_home". A null suffix appends the text "null".
				action += actionSuffix;
				String label = event.label;
				Long value = Long.parseLong(event.value);

				if (deepLinkUri != null) {
					tracker.send(
							new HitBuilders.EventBuilder()
							.setCategory(category)
							.setAction(action)
							.setLabel(label)
							.setValue(value)
							.setCampaignParamsFromUrl(deepLinkUri.toString())
							.build());
				}
				
				tracker.send(new HitBuilders.EventBuilder()
				.setCategory(category)
				.setAction(action)
				.setLabel(label)
				.setValue(value)
				.build()); 
			} catch (Exception e) {
				Logger.e(e);
			}
		}
	}
	
}
