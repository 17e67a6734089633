/*
 * Handles geofence transition intents from location services on the IntentService worker thread,
 * one intent at a time. On an entry it loads the stored geofence list and finds the entry matching
 * the first triggering fence. It then shows a notification that opens MainActivity with that
 * entry's deep link, and queues a GeofenceEnter task with the entry id. Other transitions only
 * disconnect the client. Notifications are limited to one per ten minutes through a timestamp kept
 * in preferences.
 */
package rs.telenor.mymenu.geofence;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.LocationServices;

import java.util.Random;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.jsondata.geofence.GeofenceData;
import rs.telenor.mymenu.jsondata.geofence.GeofenceListData;
import rs.telenor.mymenu.net.GeofenceEnter;
import rs.telenor.mymenu.util.AppPreferences;
import rs.telenor.mymenu.util.ExecutorManager;
import rs.telenor.mymenu.util.JSONParser;

public class GeofenceTransitionsIntentService extends IntentService 
            implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	private static final String GEOFENCE_CHANNEL_ID = "geofence";

	private GoogleApiClient googleApiClient;

    public GeofenceTransitionsIntentService() {
        super(GeofenceTransitionsIntentService.class.getSimpleName());
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        googleApiClient = new GoogleApiClient.Builder(this)
        	.addConnectionCallbacks(this)
            .addApi(LocationServices.API)
            .addOnConnectionFailedListener(this)
            .build();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    	// These static helpers are initialized here so they work when this service is the first
    	// code to run in the process.
    	AppPreferences.initialize(this);
    	ExecutorManager.initialize();
    	JSONParser.initialize();
    	
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // An event carrying an error is dropped without a notification.
        if (geofencingEvent.hasError()) {
            geofencingEvent.getErrorCode();
            return;
        }

        String ids = "";
        for (Geofence geofence : geofencingEvent.getTriggeringGeofences()) {
        	ids += geofence.getRequestId() + " ";
        }

        int transition = geofencingEvent.getGeofenceTransition();
        switch (transition) {
	        case Geofence.GEOFENCE_TRANSITION_ENTER:
	        	GeofenceListData geofenceList = (GeofenceListData) JSONParser.parse(AppPreferences.getGeofence(), GeofenceListData.class);
	        	if(geofenceList == null) {
	        		geofenceList = new GeofenceListData(); 
	        	}
				for (GeofenceData geofence : geofenceList.geofences) {
					try {
						// Only the first triggering fence is matched, and ids compare
						// case-insensitively. The first matching entry wins through the break. An
						// entry that throws, such as one with a null id, is skipped.
						if (geofence.id.equalsIgnoreCase(geofencingEvent.getTriggeringGeofences().get(0).getRequestId())) {
							// The GeofenceEnter task is queued even when sendNotification returns
							// early because of the ten-minute limit.
							sendNotification(geofence.title, geofence.content, geofence.link);
							// The null handler means no reply is observed.
							ExecutorManager.execute(new GeofenceEnter(null, geofence.id));
							break;
						}
					} catch (Exception e) {
						// skip entries that fail and try the next one
					}
				}
	        	
	        	googleApiClient.disconnect();
	            break;
	
	        case Geofence.GEOFENCE_TRANSITION_EXIT:
	        	googleApiClient.disconnect();
	        	break;
	            
	        case Geofence.GEOFENCE_TRANSITION_DWELL:
	        	googleApiClient.disconnect();
	        	break;
	            
	        default:
	            // invalid transition.
        }
    }
    
	private void sendNotification(String title, String text, String link) {
    	// don't show more than one geofence push notification in 10 minutes
        long currentTime = System.currentTimeMillis();
        // Entering 9 minutes after the last notification gives 540,000 ≤ 600,000, so nothing is
        // shown. At 11 minutes the notification goes out and the timestamp resets.
        if (currentTime - AppPreferences.getLastGeofence() <= 10 * 60 * 1000) {
        	return;
        }
        
        // Set new last geofence time
        AppPreferences.setLastGeofence(currentTime);
        
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The action and the extra key are the values the receiving activity has to match to find
		// the link.
		intent.setAction("DeepLink");
		intent.putExtra("deepLink", link);
        
        // A unique request code keeps each PendingIntent distinct. With no update flag, a reused code
        // would return an existing one that still carries its old deepLink extra.
        PendingIntent contentIntent = PendingIntent.getActivity(
        		this, AppPreferences.getUniqueMsgId(), intent, PendingIntent.FLAG_IMMUTABLE);
        
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Channels are required from API 26. Creating one with an existing id again does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(GEOFENCE_CHANNEL_ID, "Geofence", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, GEOFENCE_CHANNEL_ID);
    	
    	mBuilder.setContentTitle(title);
    	// The big text style shows the full content when the notification is expanded, and the
    	// content text is the collapsed line.
    	mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
    	mBuilder.setContentText(text);
		
		mBuilder.setSmallIcon(R.drawable.push_notification_icon);
    	mBuilder.setContentIntent(contentIntent);
    	// Tapping the notification both opens the deep link and dismisses it.
    	mBuilder.setAutoCancel(true);
		mBuilder.setSound(alarmSound);
    	
        Notification notification = mBuilder.build();
    	
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // nextInt(8999) gives 0 to 8998, so ids fall in 1000 to 9998. A repeated id replaces the
        // earlier notification with that id.
        notificationManager.notify((new Random()).nextInt(8999) + 1000, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

	@Override
	public void onConnected(Bundle bundle) {
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
	}

	@Override
	public void onConnectionSuspended(int cause) {
	}
}
