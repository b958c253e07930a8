// Stand-in for the app's NIM UIKit cache (com.netease.nim.uikit.impl.cache.YunXinCache): the
// application context and the default notification settings.
package com.netease.nim.uikit.impl.cache;

import android.content.Context;

import com.netease.nim.uikit.impl.UserPreferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class YunXinCache {

    private static StatusBarNotificationConfig notificationConfig;

    /** The running application, found through Android's ActivityThread. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    /**
     * After a login: notifications follow the user's switch, and the default settings are saved
     * when the user has none yet.
     */
    public static void initNotificationConfig() {
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        if (UserPreferences.getStatusConfig() == null && notificationConfig != null) {
            UserPreferences.setStatusConfig(notificationConfig);
        }
    }
}
