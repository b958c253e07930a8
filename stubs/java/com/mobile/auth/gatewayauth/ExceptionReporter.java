// Stand-in for Aliyun one-tap phone login's error reporter (com.mobile.auth.gatewayauth.ExceptionReporter):
// there is no report server here, so errors go to Android's log.
package com.mobile.auth.gatewayauth;

import android.util.Log;

public class ExceptionReporter {

    public static void report(Throwable throwable) {
        Log.e("PhoneNumberAuth", "error", throwable);
    }
}
