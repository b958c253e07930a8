/*
 * Both overloads funnel into show(String), which drops empty text and returns quietly while no
 * application context exists.
 */
package com.dorrivel.lib.util;

import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

import com.dorrivel.lib.SimpleApplication;

/**
 * Short toasts shown through the application context.
 */
public class ToastUtils {

    public static void show(String message) {
        if (TextUtils.isEmpty(message) || SimpleApplication.getAppContext() == null) {
            return;
        }
        Toast.makeText(SimpleApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(@StringRes int messageRes) {
        // The resource overload resolves the text first, so an empty string resource shows nothing
        // either.
        if (SimpleApplication.getAppContext() != null) {
            show(SimpleApplication.getAppContext().getString(messageRes));
        }
    }
}
