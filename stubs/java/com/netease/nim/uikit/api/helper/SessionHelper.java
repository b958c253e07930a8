// Stand-in for the NetEase NIM UIKit's session opener (com.netease.nim.uikit.api.helper.SessionHelper).
package com.netease.nim.uikit.api.helper;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

public class SessionHelper {

    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    public static void startTeamSession(Context context, String teamId) {
        NimUIKit.startTeamSession(context, teamId);
    }
}
