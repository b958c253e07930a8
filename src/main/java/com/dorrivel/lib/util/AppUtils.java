/*
 * Reads the running-process list from ActivityManager, both to name the current process and to
 * tell whether the app's main process is in the foreground.
 */
package com.dorrivel.lib.util;

import android.content.Context;

import java.util.List;

public class AppUtils {

    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches on pid, and returns an empty string when no entry carries this process's pid.
        for (android.app.ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return "";
    }

    public static boolean isAppForeground(Context context) {
        android.app.ActivityManager activityManager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<android.app.ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
        if (appProcessInfos == null) {
            return false;
        }
        for (android.app.ActivityManager.RunningAppProcessInfo appProcess : appProcessInfos) {
            // Only the process whose name equals the package name counts, so other processes of
            // the app do not; a null process list gives false.
            if (appProcess.processName.equals(packageName)
                && appProcess.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
