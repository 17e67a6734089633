/*
 * Gson-mapped point with a distance; the static origin, shared by every instance and starting at
 * 0,0, is ignored by Gson.
 */
package com.quavelia.frontengine.core.elements.common;

import com.google.gson.annotations.SerializedName;

public class FELocation {
    @SerializedName("lat")
    public double lat;

    @SerializedName("lon")
    public double lon;

    @SerializedName("distance")
    public double distance;

    public static double originLat = 0d;
    public static double originLon = 0d;
}
