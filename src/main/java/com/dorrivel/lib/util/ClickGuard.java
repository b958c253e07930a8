/*
 * Treats a call within 1000 ms of the last accepted call as rapid; rapid calls don't move that
 * time forward.
 */
package com.dorrivel.lib.util;

public class ClickGuard
{
    private static long lastClickTime;

    public synchronized static boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
