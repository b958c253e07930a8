/*
 * Connects CouponsDetailsFragment's two view fields to views in an inflated layout and releases
 * them again. The constructor looks up each view by id and expected type and fails when the layout
 * lacks one. unbind nulls both fields and the stored target.
 */
package com.dorrivel.yhw.ui.fragment.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.yhw.R;

public class CouponsDetailsFragment_ViewBinding implements Unbinder {
    private CouponsDetailsFragment target;

    @UiThread
    public CouponsDetailsFragment_ViewBinding(CouponsDetailsFragment target, View source) {
        this.target = target;

        target.couponsDetailsWebview = Utils.findRequiredViewAsType(source, R.id.coupons_details_webview, "field 'couponsDetailsWebview'", SimpleWebView.class);
        target.couponsDetailsWebProgressbar = Utils.findRequiredViewAsType(source, R.id.coupons_details_web_progressbar, "field 'couponsDetailsWebProgressbar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponsDetailsFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.couponsDetailsWebview = null;
        target.couponsDetailsWebProgressbar = null;
    }
}
