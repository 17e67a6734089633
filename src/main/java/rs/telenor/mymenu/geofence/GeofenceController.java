/*
 * Collects geofence definitions and registers them with Google Play location services. Callers add
 * fences with addGeofence, which turns an absolute expiry time into a duration and drops expired
 * ones, then call publish. publish connects a GoogleApiClient. onConnected then checks fine
 * location permission, removes fences registered under the same PendingIntent and adds the
 * collected list. It disconnects once the add result arrives. Every fence triggers on entry and
 * delivers transitions to GeofenceTransitionsIntentService.
 */
package rs.telenor.mymenu.geofence;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rs.telenor.mymenu.util.Logger;

public class GeofenceController implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	
	// every five minutes
	public static final int GEOFENCE_POLL = 5 * 60 * 1000;
	public static final int GEOFENCE_DWELL_TIME = 3 * 60 * 1000;
	
    private Context context;
    
    /**
     * Set in onConnected and read in onConnectionSuspended.
     */
    private PendingIntent geofenceRequestIntent;
    private GoogleApiClient apiClient;
    /**
     * The list only grows, so a second publish on the same instance registers every fence added so
     * far.
     */
    private List<Geofence> geofenceList;
    
    public GeofenceController(Context context) {
    	this.context = context;
    	this.geofenceList = new ArrayList<Geofence>();
    }
    
    public PendingIntent getGeofenceTransitionPendingIntent() {
        Intent intent = new Intent(context, GeofenceTransitionsIntentService.class);
        // Request code 0 with FLAG_UPDATE_CURRENT returns the same PendingIntent on every call.
        // This lets removeGeofences clear fences from an earlier registration, even one made by
        // another instance. FLAG_MUTABLE lets location services fill in the transition extras.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
    
    public static boolean isGooglePlayServicesAvailable(Context context) {
        int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        // Any status other than SUCCESS, including a missing or outdated Play services, counts as
        // unavailable.
        return (result == ConnectionResult.SUCCESS);
    }

    public void addGeofence(String id, double latitude, double longitude, float radius_meters, String expireTime) {
    	long currentTime = getCurrentTime();
    	long expireTimestamp = getTime(expireTime);
    	// Expiry is relative to now: an expire time one hour ahead gives 3,600,000 ms. An
    	// unparseable expireTime counts as 0, which gives a negative duration; such geofences are skipped.
    	long duration = expireTimestamp - currentTime;
    	if (duration <= 0) {
    		return;
    	}
        Geofence geofence = new Geofence.Builder()
                .setRequestId(id)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                .setCircularRegion(latitude, longitude, radius_meters)
                .setNotificationResponsiveness(GEOFENCE_POLL)
                .setExpirationDuration(duration)
                .build();
        
        geofenceList.add(geofence);
    }
    
    public void publish() {
        // When Play services are unavailable, the collected fences are not registered and no error
        // is reported.
        if (isGooglePlayServicesAvailable(context)) {
            apiClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
            apiClient.connect();
        }
    }
    
    private long getTime(String timeStamp) {
    	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	try {
			return formatter.parse(timeStamp).getTime();
		} catch (Exception e) {
			return 0;
		}
    }
    
    /**
     * Formatting now and parsing it back with the same pattern truncates to whole seconds, so
     * 12:00:00.750 becomes 12:00:00.000. This matches the precision getTime gets from expiry
     * strings.
     */
    private long getCurrentTime() {
    	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	Calendar cal = Calendar.getInstance();
    	DateFormat formatter2 = new DateFormat();
    	String timeStamp = formatter2.format("yyyy-MM-dd HH:mm:ss", new Date()).toString();
    	try {
			return formatter.parse(timeStamp).getTime();
		} catch (Exception e) {
			return 0;
		}
    }
    
    private GeofencingRequest getGeofencingRequest() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // A device already inside a fence at registration gets an immediate entry event.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        // The builder rejects an empty list with an exception, which onConnected catches by
        // logging and disconnecting.
        builder.addGeofences(geofenceList);
        return builder.build();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        geofenceRequestIntent = getGeofenceTransitionPendingIntent();
        // Without the permission the client disconnects before the removal, so previously
        // registered fences stay in place.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			apiClient.disconnect();
			return;
		}
        // The removal result is not awaited. It is issued before the add on the same client.
        LocationServices.GeofencingApi.removeGeofences(apiClient, geofenceRequestIntent);
        try {
			// The local copy makes the callback disconnect the client that made this request, even
			// if a later publish replaces the field.
			final GoogleApiClient client = apiClient;
			LocationServices.GeofencingApi.addGeofences(apiClient, getGeofencingRequest(), geofenceRequestIntent)
					.setResultCallback(new ResultCallback<Status>() {
						@Override
						public void onResult(Status status) {
							// Disconnects whatever the status is, so a failed registration is
							// neither logged nor retried.
							client.disconnect();
						}
					});
		} catch (Exception e) {
			Logger.e(e);
			apiClient.disconnect();
		}
    }

    @Override
    public void onConnectionSuspended(int i) {
    	// The intent is still null if the connection was suspended before onConnected ran.
    	if (geofenceRequestIntent != null) {
            LocationServices.GeofencingApi.removeGeofences(apiClient, geofenceRequestIntent);
    	}
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {}
}
