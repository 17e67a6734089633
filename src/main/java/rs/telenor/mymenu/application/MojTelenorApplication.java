/*
 * Application object that lazily creates one analytics tracker and hands the same instance to
 * every caller of getDefaultTracker.
 */
package rs.telenor.mymenu.application;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application: holds the one analytics tracker the screens share.
 */
public class MojTelenorApplication extends Application {
    private static final String TRACKING_ID = "YOUR_TRACKING_ID";

    private Tracker tracker;

    /**
     * Synchronized so that two threads making the first call cannot each create a tracker; later
     * calls return the stored one.
     */
    public synchronized Tracker getDefaultTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
        }
        return tracker;
    }
}
