/*
 * Date and time helpers. getCurrentTimeMillis is the clock source for every current-time method.
 * getDateString formats in the device's time zone. getCurrentDateTime and getDateStringInMillis
 * share the UTC formatter, so their strings round-trip at whole-second precision.
 */
package io.intrepid.sonde.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class DateUtils {

    public static String getDateString(String datePattern, long dateMillis) {
        // The US locale keeps digits and month names the same whatever the device language, while
        // the time zone stays the device default.
        SimpleDateFormat formatter = new SimpleDateFormat(datePattern, Locale.US);

        return formatter.format(new Date(dateMillis));
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String getCurrentYear() {
        return getDateString("yyyy", getCurrentTimeMillis());
    }

    public static String getCurrentDateTime() {
        return getUtcDateTimeFormatter().format(new Date(getCurrentTimeMillis()));
    }

    /**
     * If the string does not parse, the error is logged and 0 is returned.
     */
    public static long getDateStringInMillis(String date) {
        long time = 0;
        try {
            time = getUtcDateTimeFormatter().parse(date).getTime();
        } catch (ParseException e) {
            Timber.e(e);
        }
        return time;
    }

    /**
     * A new formatter is built on each call rather than shared.
     */
    private static SimpleDateFormat getUtcDateTimeFormatter() {
        // The Z marks UTC, so date-times are formatted and parsed in UTC whatever the device's
        // time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter;
    }

    public static String getTimeZone() {
        Calendar cal = Calendar.getInstance();
        TimeZone timeZone = cal.getTimeZone();
        // Returns the long display name of the device's default zone, in the default locale.
        return timeZone.getDisplayName();
    }
}
