// Stand-in for the NetEase NIM SDK's online status (com.netease.nimlib.sdk.StatusCode): the states
// the in-memory login reports.
package com.netease.nimlib.sdk;

public enum StatusCode {
    LOGINING,
    LOGINED,
    PWD_ERROR;

    /**
     * True only for a client shut out for good, by a login elsewhere or a ban. There are no other
     * devices and no bans here, and a wrong password may be retried, so no state here is one.
     */
    public boolean wontAutoLoginForever() {
        return false;
    }
}
