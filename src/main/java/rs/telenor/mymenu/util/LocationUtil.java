/*
 * Collects the device position into the static lat and lon fields. The constructor does work only
 * when fine or coarse location permission is granted. It first seeds the fields from the last
 * known network and GPS fixes, then registers a listener on each provider with no minimum time or
 * distance. A five-minute timer unregisters both listeners. Whichever listener gets a fix first
 * stores it through useLocation and unregisters both listeners. useLocation accepts only non-null
 * fixes under 30 minutes old.
 */
package rs.telenor.mymenu.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.core.app.ActivityCompat;

import java.util.Date;

public class LocationUtil {

    private LocationManager locationManager;

    private Context context;

    /**
     * Static, so every instance and caller shares one position; the value stays -1 until
     * useLocation accepts a fix.
     */
    public static double lat = -1;
    public static double lon = -1;

    public LocationUtil(Context context) {
        this.context = context;
        locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        } else {
            // The network fix is applied before the GPS fix, so when both are fresh the GPS
            // coordinates overwrite the network ones.
            useLocation(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, customLocationListener);

            useLocation(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, customGPSLocationListener);

            // 300*1000 ms gives a five-minute limit on listening; onTick is empty, so the
            // 100-second interval only sets how often it fires.
            new CountDownTimer(300*1000, 100*1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    // This runs even if a listener already unregistered itself, which has no
                    // further effect.
                    locationManager.removeUpdates(customLocationListener);
                    if (ActivityCompat.checkSelfPermission(LocationUtil.this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(LocationUtil.this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    } else {
                        locationManager.removeUpdates(customGPSLocationListener);
                    }
                }
            }.start();
        }
    }

    private final LocationListener customLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // The fix is handed to useLocation before unregistering, so a stale fix still ends
            // listening even though useLocation discards it.
            LocationUtil.useLocation(location);
            if (ActivityCompat.checkSelfPermission(LocationUtil.this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(LocationUtil.this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            } else {
                locationManager.removeUpdates(customLocationListener);
                locationManager.removeUpdates(customGPSLocationListener);
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };

    private final LocationListener customGPSLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            LocationUtil.useLocation(location);
            if (ActivityCompat.checkSelfPermission(LocationUtil.this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(LocationUtil.this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            } else {
                locationManager.removeUpdates(customLocationListener);
                locationManager.removeUpdates(customGPSLocationListener);
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };

    /**
     * A fix is accepted when its age is under 30*60*1000 = 1,800,000 ms. A 20-minute-old fix
     * (1,200,000 ms) replaces lat and lon. A 45-minute-old fix is ignored and leaves the previous
     * values.
     */
    public static void useLocation(Location location) {
        if (location != null && (new Date()).getTime() - location.getTime() < 30*60*1000) {
            lat = location.getLatitude();
            lon = location.getLongitude();
        }
    }
}
