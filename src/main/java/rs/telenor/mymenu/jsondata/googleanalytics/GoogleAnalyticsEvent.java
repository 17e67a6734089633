/*
 * Holds one analytics event's action, category, label and value, all as strings.
 */
package rs.telenor.mymenu.jsondata.googleanalytics;

public class GoogleAnalyticsEvent {

    public String action;
    public String category;
    public String label;
    public String value;

}
