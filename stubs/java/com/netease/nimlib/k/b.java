// Stand-in for the NetEase NIM SDK's internal log (com.netease.nimlib.k.b, a name the SDK ships
// obfuscated): writes to Android's log.
package com.netease.nimlib.k;

import android.util.Log;

public final class b {

    public static void A(String msg) {
        Log.i("NIM", msg);
    }
}
