// Stand-in for the app's NIM account store (com.netease.nim.uikit.session.YunXinPreferences), kept
// in memory like the rest of the NIM stand-in.
package com.netease.nim.uikit.session;

public class YunXinPreferences {

    private static String userAccount;

    public static void saveUserAccount(String account) {
        userAccount = account;
    }

    /** The account of the last successful login, or null. */
    public static String getUserAccount() {
        return userAccount;
    }
}
