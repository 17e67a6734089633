/*
 * Wraps the list of GeofenceData entries in one geofences field.
 */
package rs.telenor.mymenu.jsondata.geofence;

import java.util.LinkedList;

public class GeofenceListData {

    public LinkedList<GeofenceData> geofences;

}
