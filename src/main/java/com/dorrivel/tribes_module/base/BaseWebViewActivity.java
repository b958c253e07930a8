/*
 * Base activity for screens that show one web page under a toolbar. initView sets the toolbar
 * title, then creates a SimpleWebView in code, registers it with the lifecycle, adds it to the
 * container and enables JavaScript. Only after that does it call the subclass's initData, which
 * may call loadUrl. Navigation requests from the page go to the subclass's handleUrl, and the
 * toolbar title is replaced by the page title when each load finishes. The back key steps back
 * through the web history before closing the screen.
 */
package com.dorrivel.tribes_module.base;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.yhw.R;
import com.tencent.smtt.sdk.WebView;

public abstract class BaseWebViewActivity extends BaseActivity {
    SimpleWebView webView;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container)
    FrameLayout container;

    @Override
    public int getLayoutId() {
        return com.dorrivel.tribes_module.R.layout.simple_web_view_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // A null or empty subclass title is shown as "" until the page's own title replaces it.
        toolbarTitle.setText(StringUtils.isEmpty(getTitleText()) ? "" : getTitleText());
        // initWebView must run before initData because loadUrl uses the webView field, which is
        // null until this point.
        initWebView();
        initData();
    }

    private void initWebView() {
        webView = new SimpleWebView(this);
        // The web view is added as a lifecycle observer so it receives the activity's lifecycle
        // events.
        getLifecycle().addObserver(webView);
        container.addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new SimpleWebView.WhitelistWebViewClient() {
            @Override
            public void openUrl(WebView webView, String url) {
                // URLs the whitelist client passes to openUrl are delegated to the subclass
                // instead of being loaded here.
                handleUrl(webView, url);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                toolbarTitle.setText(webView.getTitle());
            }
        });
    }

    protected abstract void initData();

    protected abstract String getTitleText();

    protected abstract void handleUrl(WebView webView, String url);

    protected void loadUrl(String url) {
        // Loads through SimpleWebView's loadAllowedUrl rather than a plain loadUrl.
        webView.loadAllowedUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes to the previous web page while there is history; only when none remains
            // does the default back handling run.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
