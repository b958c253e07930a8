// Stand-in for the NetEase NIM SDK's login status observers
// (com.netease.nimlib.sdk.auth.AuthServiceObserver).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.StatusCode;

/**
 * Statuses here come from AuthService.login in this process, not from a server connection.
 */
public class AuthServiceObserver {

    private final ObserverList<StatusCode> onlineStatus = new ObserverList<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        onlineStatus.observe(observer, register);
    }

    void notifyStatus(StatusCode code) {
        onlineStatus.notify(code);
    }
}
