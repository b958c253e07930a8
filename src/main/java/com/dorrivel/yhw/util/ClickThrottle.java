/*
 * Rejects calls within 1000 ms of the last accepted one; rejected calls leave the shared timestamp
 * unchanged.
 */
package com.dorrivel.yhw.util;

/**
 * 限制重复点击
 */

public class ClickThrottle {

    private static long lastClickTime;

    public synchronized static boolean isThrottled() {

        long currentTime = System.currentTimeMillis();

        if (currentTime - lastClickTime < 1000) {
            return true;
        }

        lastClickTime = currentTime;
        return false;
    }
}
