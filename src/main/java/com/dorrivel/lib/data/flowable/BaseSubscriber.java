/*
 * Adapts an RxJava subscriber into success and error callbacks for network requests, with an
 * optional view toggled by connectivity and failure type. onStart checks the network before any
 * data flows and cancels itself when offline. onNext and onError are final, so subclasses supply
 * success() and may override error(). onComplete and onError both dispose the subscriber, and an
 * errorType "5" request failure clears the stored login state, user info and cookies before
 * error() is called.
 */
package com.dorrivel.lib.data.flowable;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.load.HttpException;
import com.dorrivel.lib.data.PersistentCookieStore;
import com.dorrivel.lib.data.UserSimpleInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.NetWorkUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class BaseSubscriber<T> extends DisposableSubscriber<T> {

    private Context context;
    /**
     * Optional; onStart hides it, then it is shown when offline or on a network-type error, and
     * hidden on data or on any error that is neither network-type nor a RequestResultException.
     */
    private View view;

    public BaseSubscriber(Context context) {
        this.context = context;
    }

    public BaseSubscriber(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    protected void onStart() {
        // super.onStart() requests items from upstream; when offline the subscription is cancelled
        // right after and error() is not called, so callers get no callback for that case.
        super.onStart();
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        if (!NetWorkUtil.isNetworkAvailable(context)) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            disposeSubscriber();
            return;
        }
    }

    @Override
    public void onComplete() {
        disposeSubscriber();
    }

    @Override
    public final void onError(Throwable t) {
        if (t instanceof HttpException || t instanceof SocketException || t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        } else if (t instanceof RequestResultException) {
            // Only errorType "5" clears the session; other request errors leave it and the view
            // untouched.
            if ("5".equals(((RequestResultException) t).getErrorType())) {
                DisplayUtils.clearLoginState(context);
                AppConfig.setUserInfo((UserSimpleInfo) null);
                PersistentCookieStore.getInstance(context).removeAll();
            }
        } else {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        // Every failure reaches error() as a RequestResultException; other failures are wrapped
        // in a new one.
        disposeSubscriber();
        error(t instanceof RequestResultException ? (RequestResultException) t : new RequestResultException(t));

        // 捕获到的异常上传
        try {
            // The crash report follows error(), and any exception it throws is only printed.
            if (context != null) {
                CrashReport.postCatchedException(t);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public final void onNext(T response) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        success(response);
    }

    public abstract void success(T result);

    /**
     * 失败回调
     */
    public void error(RequestResultException error) {
    }

    private void disposeSubscriber() {
        // Skips dispose when already disposed, as after the offline cancel in onStart.
        if (!isDisposed()) {
            dispose();
        }
    }
}
