/*
 * Reports a click as fast when it comes within 1000 ms of the last accepted click; fast clicks
 * don't move the timer, and the first click is never fast.
 */
package com.dorrivel.yhw.util;

public class FastClickUtils {
    private static long lastClickTime;

    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
