/*
 * Picks the settings screen by API level and starts it from any Context.
 */
package com.dorrivel.yhw.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the system's notification settings of this app.
 */
public class NotificationUtils {

    public static void openNotificationSettings(Context context) {
        Intent intent;
        // From Android 8 (O) there is a per-app notification screen; earlier versions get the
        // app-details screen, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        // FLAG_ACTIVITY_NEW_TASK lets a context that isn't an Activity, such as the application,
        // start the screen.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
