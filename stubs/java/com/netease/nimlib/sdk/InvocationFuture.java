// Part of the NetEase NIM SDK stand-in: the outcome of a service call. The in-memory services
// finish at once, so the outcome is known when setCallback is called and is handed over there.
package com.netease.nimlib.sdk;

public final class InvocationFuture<T> {

    public static final int CODE_SUCCESS = 200;
    /** Not logged in, or not allowed. */
    public static final int CODE_FORBIDDEN = 403;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_EXCEPTION = 1000;

    private final int code;
    private final T result;

    private InvocationFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    public static <T> InvocationFuture<T> success(T result) {
        return new InvocationFuture<>(CODE_SUCCESS, result);
    }

    public static <T> InvocationFuture<T> failed(int code) {
        return new InvocationFuture<>(code, null);
    }

    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        // Only onSuccess or onFailed is ever called here; the SDK also reports a thrown error
        // through onException.
        if (code == CODE_SUCCESS) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(code);
        }
    }
}
