/*
 * Re-registers stored geofences when the broadcast arrives. It reads the geofence list JSON from
 * preferences, adds each entry to a new GeofenceController, then publishes them all at once. A
 * null list or null geofences field becomes empty, so nothing is added.
 */
package rs.telenor.mymenu.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.geofence.GeofenceData;
import rs.telenor.mymenu.jsondata.geofence.GeofenceListData;
import rs.telenor.mymenu.util.AppPreferences;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Logger;

public class BootReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		GeofenceController controller = new GeofenceController(context);
		
		AppPreferences.initialize(context);
		JSONParser.initialize();
		String geofenceDataStr = AppPreferences.getGeofence();
        GeofenceListData geofenceList = (GeofenceListData) JSONParser.parse(geofenceDataStr, GeofenceListData.class);
		
        if (geofenceList == null) {
        	geofenceList = new GeofenceListData();
        }
        if (geofenceList.geofences == null) {
        	geofenceList.geofences = new LinkedList<GeofenceData>();
        }
        
		for (GeofenceData geofence : geofenceList.geofences) {
			try {
				// The stored radius is scaled by 1000 into metres, so "0.5" becomes 500 m. A parse
				// failure logs and skips only that entry.
				controller.addGeofence(geofence.id, Double.parseDouble(geofence.lat), Double.parseDouble(geofence.lon), Float.parseFloat(geofence.radius) * 1000, geofence.expireTime);
			} catch (Exception e) {
				Logger.e(e);
			}
		}
		// Publish comes after all adds, because the request is built from the collected list once
		// the client connects.
		controller.publish();
	}
}
