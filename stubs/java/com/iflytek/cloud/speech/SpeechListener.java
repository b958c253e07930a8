// Stand-in for iFlytek's speech session listener (com.iflytek.cloud.speech.SpeechListener).
package com.iflytek.cloud.speech;

import android.os.Bundle;

public interface SpeechListener {
    void onEvent(int eventType, Bundle params);

    void onData(byte[] data);

    void onError(SpeechError error);
}
