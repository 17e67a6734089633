/*
 * Asks Play services for the device location once start is called, and passes each fix it gets to
 * LocationUtil.useLocation. The constructor only builds the fused client; nothing is requested
 * until start, and start does nothing without fine location permission.
 */
package rs.telenor.mymenu.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Location through Play services: the last known fix, then one current fix, both handed to
 * LocationUtil.useLocation, which fills LocationUtil.lat and lon.
 */
public class GoogleLocationUtil {
    private Activity activity;
    private FusedLocationProviderClient client;

    public GoogleLocationUtil(Activity activity) {
        this.activity = activity;
        client = LocationServices.getFusedLocationProviderClient(activity);
    }

    public void start() {
        // Only checks the permission and never asks for it, so without a grant no location is
        // looked up at all.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        OnSuccessListener<Location> useLocation = new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                LocationUtil.useLocation(location);
            }
        };
        // getLastLocation can succeed with a null Location when no fix is cached; both listeners
        // are tied to the activity and are dropped when it stops.
        client.getLastLocation().addOnSuccessListener(activity, useLocation);
        client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null).addOnSuccessListener(activity, useLocation);
    }
}
