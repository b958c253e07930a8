// Stand-in for iFlytek's speech SDK set-up (com.iflytek.cloud.app.AppInitializer), called by the
// sources' part of the SDK (com.iflytek.cloud.session). Nothing in the app uses speech; this keeps
// the application context.
package com.iflytek.cloud.app;

import android.content.Context;

public class AppInitializer {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }
}
