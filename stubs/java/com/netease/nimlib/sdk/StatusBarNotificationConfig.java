// Stand-in for the NetEase NIM SDK's notification settings
// (com.netease.nimlib.sdk.StatusBarNotificationConfig): the fields the app sets.
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
    public boolean notificationFolded;
    public int notificationColor;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    public boolean showBadge;
}
