// Stand-in for the NetEase NIM UIKit's user info source for the SDK
// (com.netease.nim.uikit.api.wrapper.NimUserInfoProvider). The in-memory NIM stand-in reads
// profiles from its own UserService and asks this for nothing.
package com.netease.nim.uikit.api.wrapper;

import android.content.Context;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class NimUserInfoProvider implements UserInfoProvider {

    public NimUserInfoProvider(Context context) {
    }
}
