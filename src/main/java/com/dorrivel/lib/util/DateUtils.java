/*
 * Every conversion goes through SimpleDateFormat. toMillis parses text to epoch milliseconds, and
 * convertDateFormat parses with one format and prints with another; both swallow parse failures
 * and null text. The server-format variants build a fresh formatter on each call, so no formatter
 * instance is shared between threads.
 */
package com.dorrivel.lib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss") and as the screens show them.
 */
public class DateUtils {

    private static SimpleDateFormat serverFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static String format(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * The time of text in format, in milliseconds; 0 when text does not parse.
     */
    public static long toMillis(String text, SimpleDateFormat format) {
        try {
            return format.parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static long toMillis(String text) {
        return toMillis(text, serverFormat());
    }

    /**
     * Re-writes a date from one format into another; text that does not parse is returned as is.
     */
    public static String convertDateFormat(String text, SimpleDateFormat from, SimpleDateFormat to) {
        try {
            return to.format(from.parse(text));
        } catch (ParseException | NullPointerException e) {
            return text;
        }
    }

    public static String formatDate(String serverTime, SimpleDateFormat format) {
        return convertDateFormat(serverTime, serverFormat(), format);
    }

    public static String formatDate(String serverTime) {
        // The screen format drops the seconds, so 08:05:30 becomes 08:05.
        return formatDate(serverTime, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
    }
}
