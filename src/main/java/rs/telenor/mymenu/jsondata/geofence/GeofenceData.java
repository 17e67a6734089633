/*
 * One geofence entry; coordinates, radius and expiry are stored as strings, so they need parsing
 * before numeric use.
 */
package rs.telenor.mymenu.jsondata.geofence;

public class GeofenceData {
    public String id;
    public String title;
    public String content;
    public String link;
    public String expireTime;
    public String lat;
    public String lon;
    public String radius;

}
