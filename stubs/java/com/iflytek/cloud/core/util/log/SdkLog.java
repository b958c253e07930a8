// Stand-in for iFlytek's speech SDK log (com.iflytek.cloud.core.util.log.SdkLog): writes to Android's log.
package com.iflytek.cloud.core.util.log;

import android.util.Log;

public class SdkLog {

    private static final String TAG = "SpeechSdk";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
