package rs.telenor.mymenu.net;

import rs.telenor.mymenu.response.ResponseHandler;

/**
 * Reports that the device entered the geofence geofenceId.
 */
public class GeofenceEnter extends ApiUrl {

    public GeofenceEnter(ResponseHandler handler, String geofenceId) {
        super(handler, AppLinks.HOST + "/mojtelenor/?q=geofence/enter", "geofence_id=" + DownloadData.encode(geofenceId), null, 10, 110);
    }
}
