/*
 * Loads a web page for a recommended item, building its address from a recommendation id and a
 * shop id passed as intent extras. init sets up the window and keyboard behavior, reads both
 * extras and loads the page. initEvent then sets a whitelist-based web client on the web view.
 */
package com.dorrivel.yhw.ui.activity.shop;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;

import butterknife.BindView;

import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.util.ApiUrls;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * @description: 热卖/推荐商品 - 添加备注
 */

public class ShopRecommentWebActivity extends BaseActivity {

    public static final String EXTRA_RECOMMENT_ID = "recomment_id";
    public static final String EXTRA_SHOP_ID = "shop_id";

    @BindView(R.id.comment_webview)
    SimpleWebView commentWebview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private String shopId;
    private String recommentId;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_shop_recommment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // ADJUST_RESIZE shrinks the layout when the keyboard opens so the page's inputs stay
        // visible, and STATE_HIDDEN keeps the keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        shopId = getIntent().getStringExtra(EXTRA_SHOP_ID);
        recommentId = getIntent().getStringExtra(EXTRA_RECOMMENT_ID);
        loadPage();
    }

    @Override
    public void initEvent() {
        commentWebview.setWebViewClient(new SimpleWebView.WhitelistWebViewClient() {
            @Override
            public void openUrl(WebView view, String url) {
                super.openUrl(view, url);
            }
        });
    }

    private void loadPage() {
        // The path segment is recommentId + "/" + shopId, so ids "12" and "7" give "12/7"; a
        // missing extra appears as the text "null" in that segment.
        String url = ApiUrls.getResourceDetailUrl( recommentId + "/" + shopId);
        WebSettings webSettings = commentWebview.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        // Settings are applied before loadAllowedUrl so that the first page load already uses
        // them.
        webSettings.setJavaScriptEnabled(true);
        commentWebview.loadAllowedUrl(url);
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
