// Stand-in for iFlytek's speech error (com.iflytek.cloud.speech.SpeechError): an error code, or the
// exception it wraps.
package com.iflytek.cloud.speech;

public class SpeechError extends Exception {

    public SpeechError(int errorCode) {
        super("speech error " + errorCode);
    }

    public SpeechError(Throwable cause) {
        super(cause);
    }
}
