/*
 * Base class for session types. It holds the application context, a ParamStore of string
 * parameters, and a worker whose state decides whether the session is active. setParam edits the
 * store: key "params" parses a whole string into it, and an empty value clears it. cancel stops
 * the worker, while destroy runs onDestroy only when the worker is absent, idle or exited.
 * ListenerProxy wraps a SpeechListener so that its callbacks are posted to the main looper through
 * ListenerHandler.
 */
package com.iflytek.cloud.session;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.iflytek.cloud.app.AppInitializer;
import com.iflytek.cloud.core.util.log.SdkLog;
import com.iflytek.cloud.param.ParamStore;
import com.iflytek.cloud.speech.SpeechError;
import com.iflytek.cloud.speech.SpeechListener;

/**
 * 各个类型的会话的基类。
 */
public abstract class SpeechSession {
    protected Context context = null;

    protected Object lock = new Object();

    protected ParamStore paramStore = new ParamStore();

    protected volatile SessionWorker worker = null;

    /**
     * A null context leaves context null and skips both AppInitializer and onInit. An onInit
     * failure is printed and swallowed, so construction still completes.
     */
    protected SpeechSession(Context context) {
        if (null != context) {
            Context appContext = context.getApplicationContext();
            AppInitializer.init(appContext);
            this.context = appContext;
            try {
                onInit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.context = null;
        }
    }

    /**
     * 获取采样率，默认 16000。
     */
    public int getSampleRate() {
        return paramStore.getInt("sample_rate", 16000);
    }

    /**
     * Subclass hook, run from the constructor only when a context is given.
     */
    protected void onInit() throws Exception {
    }

    /**
     * 获取会话的标志。
     */
    protected String getTag() {
        return this.getClass().toString();
    }

    /**
     * 检查会话状态是否处于开启状态。
     */
    protected boolean isActive() {
        if (worker != null && worker.getState() != SessionWorker.SessionState.idle
                && worker.getState() != SessionWorker.SessionState.exited) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置参数
     */
    public boolean setParam(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        if (key.equals("params")) {
            if (TextUtils.isEmpty(value)) {
                paramStore.clear();
            } else {
                paramStore.parse(value);
            }
            return true;
        }

        // For any other key, an empty value deletes the key, and the result is whatever
        // ParamStore.remove returns.
        if (TextUtils.isEmpty(value)) {
            return paramStore.remove(key);
        }

        paramStore.put(key, value);

        return true;
    }

    /**
     * 获取参数
     */
    public String getParam(String key) {
        return paramStore.getString(key);
    }

    /**
     * 检查和取消会话的操作。
     */
    public void cancel() {
        if (null != worker) {
            worker.stop();
        }
    }

    /**
     * 销毁会话。会话仍在运行时只停止它并返回 false。
     */
    public boolean destroy() {
        boolean result = false;
        // While the worker is still active this only stops it and returns false. onDestroy runs
        // only on a later call made after the worker has gone idle or exited.
        synchronized (lock) {
            if (isActive()) {
                worker.stop();
            } else {
                result = onDestroy();
                SdkLog.debug(getTag() + "destory =" + result);
            }
            return result;
        }
    }

    /**
     * 销毁会话
     */
    protected boolean onDestroy() {
        return true;
    }

    @Override
    protected void finalize() throws Throwable {
        SdkLog.info(getTag() + " finalize called");
        super.finalize();
    }

    /**
     * 监听器代理，传递错误码、数据等信息。
     */
    public class ListenerProxy implements SpeechListener {
        SpeechListener listener = null;

        /**
         * Every proxy posts to the main looper, so listener callbacks run on the UI thread
         * whichever thread calls onEvent, onData or onError.
         */
        private Handler handler = new ListenerHandler(this, Looper.getMainLooper());

        public ListenerProxy(SpeechListener listener) {
            this.listener = listener;
        }

        @Override
        public void onEvent(int arg0, Bundle arg1) {
            Message msg = handler.obtainMessage(0, arg0, 0, arg1);
            handler.sendMessage(msg);
        }

        @Override
        public void onError(SpeechError arg0) {
            Message msg = handler.obtainMessage(2, arg0);
            handler.sendMessage(msg);
        }

        @Override
        public void onData(byte[] arg0) {
            Message msg = handler.obtainMessage(1, arg0);
            handler.sendMessage(msg);
        }
    }

}
