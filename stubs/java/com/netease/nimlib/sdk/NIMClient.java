// Stand-in for the NetEase NIM SDK's client (com.netease.nimlib.sdk.NIMClient): the chat service is
// not here, so its services are small in-memory replacements that live as long as the process.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static boolean notificationEnabled = true;

    /** Starts the SDK (the options have nothing to set here); a stored login, if any, is logged in again. */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions sdkOptions) {
        if (loginInfo != null) {
            getService(AuthService.class).login(loginInfo);
        }
    }

    /** One instance of each service for the whole process. */
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no NIM service " + clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return clazz.cast(service);
    }

    /** Whether new messages may raise status bar notifications. */
    public static void toggleNotification(boolean on) {
        // Only stores the flag, which nothing here reads, so no notification changes, unlike the
        // SDK, where this turns status bar notifications on or off.
        notificationEnabled = on;
    }
}
