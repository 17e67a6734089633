/*
 * Converts between dd-MM-yyyy strings and Date objects, and renders a Date as a short day, month
 * and year label.
 */
package com.quavelia.frontengine.core.util.common;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHelper {
    public static Date parseDate(String date) {

        // The pattern uses the default locale, and SimpleDateFormat is lenient by default, so an
        // out-of-range day rolls into the next month.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        Date parsedDate = null;
        try {
            parsedDate = format.parse(date);
        } catch (ParseException e) {
            // On malformed input the method returns null rather than throwing. parse reads from
            // the start of the string, so text after a valid date is ignored.
            return null;
        }
        return parsedDate;
    }

    public static String formatDate(Date date) {
        final String day = (String) DateFormat.format("d", date);
        final String monthString = (String) DateFormat.format("MMM", date);
        final String month = (String) DateFormat.format("MM", date);
        final String year = (String) DateFormat.format("yyyy", date);

        // Result shape: day without zero padding, a dot, the locale's month abbreviation, a space,
        // the four-digit year and a final dot, e.g. "7.Mar 1999.".
        return day + "." + monthString + " " + year + ".";
    }
}
