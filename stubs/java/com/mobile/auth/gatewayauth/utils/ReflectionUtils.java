// Stand-in for Aliyun one-tap phone login's activity lookup (com.mobile.auth.gatewayauth.utils.ReflectionUtils):
// the app's current activity, read from Android's ActivityThread.
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;

import java.lang.reflect.Field;
import java.util.Map;

public class ReflectionUtils {

    /** The resumed activity, else the last one started, or null when there is none. */
    public static Activity getActivity() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Activity last = null;
            for (Object record : ((Map<?, ?>) activitiesField.get(thread)).values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Field pausedField = record.getClass().getDeclaredField("paused");
                pausedField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity != null && !pausedField.getBoolean(record)) {
                    return activity;
                }
                last = activity != null ? activity : last;
            }
            return last;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
