/*
 * At process start this runs the lib setup, then registers the route tables by reflection before
 * ARouter.init so that the router can see them. initSdks is called later and starts chat and crash
 * reporting once per process, guarded by sdksStarted. logout and resetUserInfo are static and
 * reach storage through the app context.
 */
package com.dorrivel.yhw;

import android.content.Context;

import java.lang.reflect.Method;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.data.UserSimpleInfo;
import com.dorrivel.lib.helper.login.LoginManager;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.tribes_module.common.TribeInfoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.utils.NimSDKOptionConfig;
import com.netease.nim.uikit.utils.YunXinUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * The app's Application. The router is set up at start; the SDKs that handle the user's data
 * wait for the privacy terms to be accepted and are set up by initSdks().
 */
public class BaseApplication extends SimpleApplication {
    /**
     * Held only in memory, so each new process starts with it false and must call initSdks again.
     */
    private boolean sdksStarted;

    @Override
    public void onCreate() {
        super.onCreate();
        // Loads the route tables generated under com.alibaba.android.arouter.routes.
        registerRoutes();
        ARouter.init(this);
    }

    /**
     * ARouter finds the route tables by scanning the APK's dex files, or has them registered by its
     * Gradle register plugin, which calls LogisticsCenter.register for each table. This build has no
     * such plugin and its host no dex files, so the tables (ARouter's own and the app's) are registered here the same way.
     */
    private static void registerRoutes() {
        // Each name is appended to the routes package prefix; for example, Root$$app becomes
        // com.alibaba.android.arouter.routes.ARouter$$Root$$app. A module with no entry here gets
        // no routes.
        String[] tables = {"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Root$$tribes_module", "Root$$friend_module",
                "Providers$$tribes_module", "Providers$$friend_module"};
        try {
            // register is not public, hence getDeclaredMethod and setAccessible. It is static, so
            // invoke takes null as the receiver.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : tables) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
            }
        } catch (ReflectiveOperationException e) {
            // A failed lookup or call is only printed. Start-up carries on, and any tables
            // registered before the failure stay registered.
            e.printStackTrace();
        }
    }

    /**
     * Called once the privacy terms are accepted (MainActivity, LoginActivity); runs once.
     */
    public void initSdks() {
        if (sdksStarted) {
            return;
        }
        // The flag is set first, so later calls return at once even if an SDK call below throws.
        sdksStarted = true;
        // Chat: logs in again with the stored account, if any.
        NIMClient.init(this, YunXinUtils.getYunXinLoginInfo(), NimSDKOptionConfig.getSDKOptions(this));
        NimUIKit.init(this);
        // Crash reports, which the request helpers and the login screen send.
        CrashReport.initCrashReport(this);
    }

    /**
     * Ends the user's session: the login token, cookies, the user's data and the chat login.
     */
    public static void logout() {
        Context context = getAppContext();
        LoginManager.logout(context);
        resetUserInfo();
        TribeInfoCache.clearCache();
        NIMClient.getService(AuthService.class).logout();
    }

    /**
     * Forgets who is logged in: the stored login and the user info kept in memory.
     */
    public static void resetUserInfo() {
        DisplayUtils.clearLoginState(getAppContext());
        AppConfig.setUserInfo((UserSimpleInfo) null);
    }
}
