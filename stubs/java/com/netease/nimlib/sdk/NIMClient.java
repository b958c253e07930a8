// Stand-in for the NetEase NIM SDK's client (com.netease.nimlib.sdk.NIMClient): the chat service is
// not here, so its services are small in-memory replacements that live as long as the process.
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static boolean notificationEnabled = true;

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
        notificationEnabled = on;
    }
}
