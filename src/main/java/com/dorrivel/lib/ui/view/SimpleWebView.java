/*
 * Two gates keep this X5 view on white-listed addresses: loadAllowedUrl checks an address before
 * the app loads it, and WhitelistWebViewClient checks each link a page follows. Both ask UrlFilter
 * with the view's context and load only on a yes, so a refused address is dropped with no callback
 * or error. onPageDestroyed runs only after the view has been added as an observer to a lifecycle.
 */
package com.dorrivel.lib.ui.view;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.arch.lifecycle.LifecycleObserver;
import android.util.AttributeSet;

import com.dorrivel.lib.util.UrlFilter;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The app's web view (X5): it loads only addresses on the app's white list (UrlFilter), and with
 * a WhitelistWebViewClient the page's own links pass the same check. A page may add it to its
 * lifecycle, which then destroys it with the page.
 */
public class SimpleWebView extends WebView implements LifecycleObserver {

    public SimpleWebView(Context context) {
        super(context);
    }

    public SimpleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads url when the white list allows it; any other address is not loaded.
     */
    public void loadAllowedUrl(String url) {
        if (UrlFilter.isInWhiteList(getContext(), url)) {
            loadUrl(url);
        }
    }

    /**
     * Runs when the observed lifecycle reaches ON_DESTROY, and the view must not be used after
     * destroy.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onPageDestroyed() {
        destroy();
    }

    /**
     * Keeps every link the page follows in this view. onUrlLoading sees each one first; by default
     * a link on the white list goes on to openUrl, which loads it, and any other is dropped.
     */
    public static class WhitelistWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true below tells the WebView that the client handled the link, so the view
            // never navigates on its own and whether anything loads is left to onUrlLoading.
            onUrlLoading(view, url);
            return true;
        }

        public void onUrlLoading(WebView view, String url) {
            if (UrlFilter.isInWhiteList(view.getContext(), url)) {
                openUrl(view, url);
            }
        }

        public void openUrl(WebView view, String url) {
            view.loadUrl(url);
        }
    }
}
