/*
 * Delivers SpeechListener callbacks on the looper it is built with. ListenerProxy posts messages
 * whose what code picks the callback: 0 is onEvent with arg1 and a Bundle, 1 is onData with bytes,
 * and 2 is onError with a SpeechError.
 */
package com.iflytek.cloud.session;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.cloud.core.util.log.SdkLog;
import com.iflytek.cloud.speech.SpeechError;

final class ListenerHandler extends Handler {
    final SpeechSession.ListenerProxy proxy;

    ListenerHandler(SpeechSession.ListenerProxy proxy, Looper looper) {
        super(looper);
        this.proxy = proxy;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages that arrive while the proxy holds no listener are dropped.
        if (proxy.listener == null)
            return;

        SdkLog.info("SpeechListener onMsg = " + msg.what);

        // 0: 事件, 1: 数据, 2: 错误
        switch (msg.what) {
            case 0:
                proxy.listener.onEvent(msg.arg1, (Bundle) msg.obj);
                break;
            case 1:
                proxy.listener.onData((byte[]) msg.obj);
                break;
            case 2:
                proxy.listener.onError((SpeechError) msg.obj);
                break;
            default:
                break;
        }

        super.handleMessage(msg);
    }
}
