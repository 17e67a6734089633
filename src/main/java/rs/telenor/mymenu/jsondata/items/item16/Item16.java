/*
 * Store-list item that can put its stores nearest first: sortByDistance stores each store's
 * great-circle distance from the caller in its distance field, then sorts the list in ascending
 * order of that field.
 */
package rs.telenor.mymenu.jsondata.items.item16;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.StoreJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item16 extends ItemData {
public static final int RESULTS = 5;
@SerializedName("links")
public LinkedList<LinkJSON> links;
@SerializedName("stores")
public LinkedList<StoreJSON> stores;
@SerializedName("title")
public String title;

public void sortByDistance(double myLatitude, double myLongitude){	
	// -1/-1 means no known location: keep the original order
	if(myLatitude == -1 && myLongitude == -1)
		return;
	
	for(StoreJSON storeJSON : stores){
		// Lat and lng are strings; a null or non-numeric value makes parseDouble throw before any
		// sorting happens.
		storeJSON.distance = GetDistance(myLatitude, myLongitude, Double.parseDouble(storeJSON.lat), Double.parseDouble(storeJSON.lng), 'K');
	}
	Collections.sort(stores, new Comparator<StoreJSON>() {
        @Override
        public int compare(StoreJSON storeJSON1, StoreJSON storeJSON2)
        {
        	if(storeJSON1.distance < storeJSON2.distance)
        		return -1;
        	if(storeJSON1.distance == storeJSON2.distance)
        		return 0;
        	return 1;
        }
    	});
}
// Great-circle distance; unit 'K' gives kilometres, 'N' nautical miles, anything else statute miles
public static double GetDistance(double lat1, double lon1, double lat2, double lon2, char unit) {
    
	double theta = lon1 - lon2;
    double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
    // Rounding can push the cosine just past 1 or -1 for identical or opposite points; clamping
    // keeps acos from returning NaN.
    dist = Math.acos(Math.max(-1.0, Math.min(1.0, dist)));
    dist = rad2deg(dist);
    // One degree of arc is 60 nautical miles, and multiplying by 1.1515 gives statute miles. For
    // example, points 1° apart on one meridian give 69.09 miles, which becomes 111.19 km or 60.0
    // nautical miles.
    dist = dist * 60 * 1.1515;
    if (unit == 'K') {
        dist = dist * 1.609344;
    } else if (unit == 'N') {
        dist = dist * 0.8684;
        }
    return (dist);
}
private static double deg2rad(double deg)
{
	return (deg * Math.PI / 180.0);
}
private static double rad2deg(double rad)
{
	return (rad / Math.PI * 180.0);
}

}
