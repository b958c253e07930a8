// Stand-in for ShareSDK's entry point (cn.sharesdk.framework.ShareSDK): the share platforms' apps
// and servers are not here, so every platform shares through Android's share sheet.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private static Context context;

    public static void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext();
    }

    public static Platform getPlatform(String name) {
        return new Platform(context, name);
    }
}
