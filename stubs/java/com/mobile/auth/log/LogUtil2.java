// Stand-in for Aliyun one-tap phone login's log (com.mobile.auth.log.LogUtil2): writes to Android's log.
package com.mobile.auth.log;

import android.util.Log;

public class LogUtil2 {

    private static final String TAG = "PhoneNumberAuth";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, "error", throwable);
    }
}
