package rs.telenor.mymenu;

import android.location.Location;

import androidx.annotation.Nullable;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.quavelia.frontengine.core.elements.common.FELocation;

import java.util.List;

class MainActivity$3 extends LocationCallback {
    @Override
    public final void onLocationResult(@Nullable LocationResult locationResult) {
        if (locationResult == null) {
            return;
        }
        // the most recent location is the last one in the result
        List locations = locationResult.getLocations();
        int size = locations.size();
        Location location;
        if (size == 0) {
            location = null;
        } else {
            location = (Location) locations.get(size - 1);
        }
        FELocation.originLat = location.getLatitude();
        FELocation.originLon = location.getLongitude();
    }
}
