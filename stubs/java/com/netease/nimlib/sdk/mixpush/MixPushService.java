// Stand-in for the NetEase NIM SDK's phone-maker push switch
// (com.netease.nimlib.sdk.mixpush.MixPushService): there is no push channel here, so the switch is
// only kept.
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.sdk.InvocationFuture;

public class MixPushService {

    private boolean enabled = true;

    public InvocationFuture<Void> enable(boolean enable) {
        enabled = enable;
        return InvocationFuture.success(null);
    }
}
