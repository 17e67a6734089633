/*
 * Downloads widget data from a server on one background thread and redraws a fixed group of
 * home-screen widgets. getData decides whether a download is due from the roaming state, the force
 * flag, the time since the last download, the screen state and the loading flag. downloadData then
 * marks loading, redraws the widgets, waits sleepTime, fetches the link chosen by
 * WidgetManager.widgetLevel and posts code 300 or 400 through the ResponseHandler. handleResponse
 * parses the result into widgetData or retries. The constructor must run first, since it sets the
 * country links, the currency unit, the parser, the handler and the thread pool.
 */
package rs.telenor.mymenu.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Message;
import android.os.PowerManager;
import android.view.Display;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.ErrorResponse;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.AppPreferences;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Logger;
import rs.telenor.mymenu.widgets.jsondata.WidgetJSON;
import rs.telenor.mymenu.widgets.roaming.RoamingUtil;
import rs.telenor.mymenu.widgets.widget21.Widget21;
import rs.telenor.mymenu.widgets.widget31.Widget31;
import rs.telenor.mymenu.widgets.widget41.Widget41;
import rs.telenor.mymenu.widgets.widget42.Widget42;
import rs.telenor.mymenu.widgets.widget51.Widget51;
import rs.telenor.mymenu.widgets.widget52.Widget52;

public class WidgetUtil implements ResponseListener {

	/**
	 * Static, refreshed from AppPreferences on every non-roaming getData and read later by the
	 * background download.
	 */
	public static String token;
	/**
	 * True from the start of a download until its background task ends; getData also clears it
	 * once more than 60 seconds have passed since the last download started.
	 */
	public boolean loading;
	/**
	 * Replaced on each code 300 message whose response passes ErrorResponse.check; redrawn widgets
	 * see the previous value otherwise.
	 */
	public WidgetJSON widgetData;

	/**
	 * Written by the background task and read in handleResponse after the 300 message arrives.
	 */
	private String response;
	/**
	 * Start time in ms of the last download; it begins at 0, so the first non-forced getData is
	 * always past the 30-minute window.
	 */
	private long lastUpdate;
    private int sleepTime;
	/**
	 * Counts retries after code 400; only used while firstTime is true.
	 */
	private int retries;
	/**
	 * Stays true until the first successful message or until the retry limit is reached.
	 */
	private boolean firstTime;
	private boolean shouldUpdate;
    
	private Context context;
    private ResponseHandler handler;
    private ExecutorService pool;

    
    public WidgetUtil(Context context) {
    	this.context = context;

    	firstTime = true;
    	retries = 0;

    	// AppPreferences must be initialized before getCountry is read below.
    	AppPreferences.initialize(context);
        String country = AppPreferences.getCountry();
    	// Only "RS" and "ME" set the links and the unit; any other country leaves them as they
    	// were.
    	if (country.equalsIgnoreCase("RS")) {
    		WidgetAppLinks.configureSerbia();
    		AppPreferences.unit = context.getString(R.string.rsd);
		} 
    	else if (country.equalsIgnoreCase("ME")) {
			WidgetAppLinks.configureMontenegro();
			AppPreferences.unit = context.getString(R.string.eur);
		}
        JSONParser.initialize();
        handler = new ResponseHandler(this);
        // A single-thread executor runs queued downloads one after another, never two at once.
        pool = Executors.newSingleThreadExecutor();
    }

   /**
     * Starts a data download if enough time has passed since the last one,
     * otherwise only reloads the widgets when roaming.
     *
     * @param force whether the update was requested explicitly
     */
    public void getData(boolean force) {

        // While roaming no download happens; the widgets are only redrawn from the data already
        // held.
        if( RoamingUtil.isRoaming( context ) ) {

        	updateWidget();
            return;
        }
        
    	shouldUpdate = true;
    	token = AppPreferences.getToken();
    	
    	/**
    	 * Unblock widget after 1 minute stuck
    	 */
    	if (System.currentTimeMillis() - lastUpdate > 60000) {

    		loading = false;
    	}
    	
    	/**
    	 * Set sleep time and decide whether to update
    	 */
    	if (force) {
    		// A forced update always passes; the wait is 1 s, or 5 s when the last download
    		// started under 30 s ago, e.g. a forced call 10 s later waits 5000 ms.
    		sleepTime = 1000;
    		if (System.currentTimeMillis() - lastUpdate < 30000) {
                sleepTime = 5000; // longer delay if the last update was less than 30 sec ago
            }
    	} else {
            sleepTime = 1000;   // 1 sec by default, not more often than 30 min
    		// Non-forced calls within 1,800,000 ms (30 min) are dropped, e.g. 20 minutes after the
    		// last download nothing happens.
    		if (System.currentTimeMillis() - lastUpdate < 1800000) {
                shouldUpdate = false;
            }
    	}
    	
    	// A skipped call is not queued for later; a new getData is needed once the screen is on or
    	// loading ends.
    	if (shouldUpdate && isScreenOn(context) && !loading) {
    		downloadData(force);
    	}
    }

    
    private void downloadData(final boolean force) {   	
    	// Set before the task is queued so further getData calls see the download in progress.
    	loading = true;
    	updateWidget();

		// Recorded when the download starts, not when it finishes, so both time windows count from
		// the request.
		lastUpdate = System.currentTimeMillis();
    	
        pool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The delay runs on the pool thread, so the caller never blocks.
                    Thread.sleep(sleepTime);
                } catch(Exception e) {
                    Logger.e(e);
                }
                try {
    	            // Level -1 sends no message at all; levels 0 to 3 pick WIDGET1 to WIDGET4, and
    	            // any other value sends 300 with the previous response.
    	            if (WidgetManager.widgetLevel != -1) {
		                if (WidgetManager.widgetLevel == 0) {
		        			response = WidgetDownloadData.getData(WidgetAppLinks.WIDGET1, token, false, force);
		        		} else if (WidgetManager.widgetLevel == 1) {
		        			response = WidgetDownloadData.getData(WidgetAppLinks.WIDGET2, token, false, force);
		        		} else if (WidgetManager.widgetLevel == 2) {
		        			response = WidgetDownloadData.getData(WidgetAppLinks.WIDGET3, token, false, force);
		        		} else if (WidgetManager.widgetLevel == 3) {
		        			response = WidgetDownloadData.getData(WidgetAppLinks.WIDGET4, token, false, force);
		        		}

		                handler.sendResponse(300);
    		        }
                } catch (Exception e) {
                	Logger.e(e);
                	// Any exception from the request becomes code 400, which handleResponse may
                	// retry.
                	handler.sendResponse(400);
                }
                // Cleared on every path, including level -1 and errors.
                loading = false;
            }
        });
    }
    
    
	@TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
	public boolean isScreenOn(Context context) {
		// From API 20 the screen counts as on if any display is not STATE_OFF; older versions ask
		// PowerManager.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
			DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
			boolean screenOn = false;
			for (Display display : dm.getDisplays()) {
				if (display.getState() != Display.STATE_OFF) {
					screenOn = true;
				}
			}
			return screenOn;
		} else {
			PowerManager powerMgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			return powerMgr.isScreenOn();
		}
	}

	@Override
	public void handleResponse(Message msg) {
		switch (msg.what) {
            case 300:
                // Once one response arrives, later errors are no longer retried.
                firstTime = false;

                if (isProperServerResponse(response)) {
                	widgetData = JSONParser.parse(response, WidgetJSON.class);

					// When the server sends only minsms, it is copied into min so readers of min
					// still get a value.
					if (widgetData != null && widgetData.traffic != null && widgetData.traffic.min == null && widgetData.traffic.minsms != null)
						widgetData.traffic.min = widgetData.traffic.minsms;
                }

                // The widgets are redrawn even if the response failed the check.
                updateWidget();
                break;
            case 400: // ERROR
    			// Errors after the first success are ignored, with no retry and no redraw.
    			if (firstTime) {
    				// retries 0 to 9 each trigger a new download with a 5 s wait, so at most 10
    				// retries; the 11th error ends retrying and redraws.
    				if (retries < 10) { // at most 10 attempts
    					sleepTime = 5000;
    					retries ++;
    					// Calls downloadData directly, so the screen, roaming, time and loading
    					// checks of getData do not apply.
    					downloadData(false);
    				} else {
    					firstTime = false;
    					updateWidget();
    				}
    			}
                break;
		}
	}
	
	
	public boolean isProperServerResponse(String response) {
		// True only when ErrorResponse.check returns 0.
		return ErrorResponse.check(response) == 0;
    }

	
	private void updateWidget() {
		// The six widgets are redrawn in order; an exception in one is logged and skips those
		// after it.
		try {
			Widget21.updateWidget(context);
			Widget31.updateWidget(context);
			Widget41.updateWidget(context);
			Widget42.updateWidget(context);
			Widget51.updateWidget(context);
			Widget52.updateWidget(context);
		} catch (Exception e) {
            Logger.e(e);
        }
	}

}
