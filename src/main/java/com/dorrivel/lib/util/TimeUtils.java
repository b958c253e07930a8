/*
 * Date helpers: the current time as a Date or as text formatted through DateUtils, differences
 * between dates in ConstUtils.TimeUnit units, and countdown text.
 */
package com.dorrivel.lib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static Date getNowDate() {
        return new Date();
    }

    public static String nowString() {
        return DateUtils.format(DateUtils.currentTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
    }

    /**
     * How many whole units lie between the two dates (to - from).
     */
    public static long getTimeSpan(Date from, Date to, ConstUtils.TimeUnit unit) {
        // Long division truncates toward zero, so a span of 90 minutes in hours gives 1, and a
        // span of -90 minutes gives -1.
        return (to.getTime() - from.getTime()) / unit.millis;
    }

    /**
     * Seconds as "HH:mm:ss".
     */
    public static String formatCountdown(Integer seconds) {
        int s = seconds == null ? 0 : Math.max(0, seconds);
        // Example: 3725 seconds gives 01:02:05, while null and negative input give 00:00:00. Hours
        // are not capped at 24.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
