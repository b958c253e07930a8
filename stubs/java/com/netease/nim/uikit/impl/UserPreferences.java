// Stand-in for the NetEase NIM UIKit's user settings (com.netease.nim.uikit.impl.UserPreferences),
// kept in memory like the rest of the NIM stand-in.
package com.netease.nim.uikit.impl;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class UserPreferences {

    private static boolean notificationToggle = true;
    private static StatusBarNotificationConfig statusConfig;

    public static boolean getNotificationToggle() {
        return notificationToggle;
    }

    public static void setNotificationToggle(boolean on) {
        notificationToggle = on;
    }

    /** The saved notification settings, or null before any were saved. */
    public static StatusBarNotificationConfig getStatusConfig() {
        return statusConfig;
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        statusConfig = config;
    }
}
