/*
 * Shows a web page in a platform WebView that is built in code and added to the layout's
 * container. Both the launch URL and ordinary links are loaded only when UrlFilter accepts them;
 * anything else shows a toast. Every link click is intercepted: known patterns open native
 * screens, and the rest go through loadWhitelistedUrl. Back and up navigation go through the web
 * history first, then optionally launch an intent passed as "event_intent" and leave.
 */
package com.dorrivel.yhw.ui.activity.guide;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.data.Phone;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.PhoneUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.UrlFilter;
import com.dorrivel.lib.util.WebCookieUtil;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.activity.coupons.CouponsDetailsActivity;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;
import com.dorrivel.yhw.ui.activity.search.ProductListActivity;
import com.dorrivel.yhw.ui.activity.shop.DetailActivity;
import com.dorrivel.yhw.ui.activity.shop.ShopInfoActivity;
import com.dorrivel.yhw.util.ShareUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 只加载白名单链接的网页页面
 */
public class PrivateAgreementWebActivity extends BaseActivity {

    public static final String EXTRA_EVENT_NAME = "event_name";
    public static final String EXTRA_EVENT_URL = "event_url";

    /**
     * Created in init, not bound, so it stays null until init runs.
     */
    WebView webView;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_share)
    ImageView toolbar_share;

    private String shareType = "";
    private String eventName, eventUrl;

    @Override
    public void init(Bundle savedInstanceState) {
        //设置window格式为半透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Resize the window when the soft keyboard opens, and keep the keyboard hidden at launch.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        eventName = getIntent().getStringExtra(EXTRA_EVENT_NAME);
        eventUrl = getIntent().getStringExtra(EXTRA_EVENT_URL);
        toolbarTitle.setText(eventName);
        webView = new WebView(this);
        // Exposes callToApp to page scripts as android.callToApp.
        webView.addJavascriptInterface(this, "android"); //给JS对象设置别名为android
        container.addView(webView);
        //init web
        setupWebView();
    }

    @Override
    public void initEvent() {

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                //商品
                if (url.contains("detail/")) {

                    String[] strings = url.split("detail/");
                    Intent intent = new Intent(PrivateAgreementWebActivity.this, DetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The id is the text after the first "detail/", up to any '?', '#' or '/'.
                    bundle.putInt("id", Integer.parseInt(strings[1].split("[?#/]")[0]));
                    intent.putExtras(bundle);
                    startActivity(intent);

                    //商品列表
                } else if (url.contains("/wechat_search_goods")) {

                    // Uses the text between the first '?' and any second one, URL-decoded as
                    // UTF-8, so q=a%20b becomes q=a b. A URL with no '?' starts nothing.
                    String[] strings = url.split("\\?");

                    Intent intent2 = new Intent(PrivateAgreementWebActivity.this, ProductListActivity.class);
                    if (strings.length > 1) {
                        String s1 = strings[1];
                        try {
                            s1 = URLDecoder.decode(s1, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        intent2.putExtra("search_params", s1);
                        intent2.putExtra("search_type", 0);
                        startActivity(intent2);
                    }

                    //优惠卡列表===领取
                } else if (url.contains("Corporate/card_package/details/")) {


                    Intent i = new Intent(PrivateAgreementWebActivity.this, CouponsDetailsActivity.class);
                    i.putExtra("get_coupons_boolean", true);
                    i.putExtra("get_coupons", url.split("Corporate/card_package/details/")[1]);

                    // Logged-in users open the coupon screen directly. Everyone else goes to
                    // LoginActivity, carrying the coupon intent as navigate_activity.
                    if (DisplayUtils.isLoggedIn(getApplicationContext())) {
                        startActivity(i);
                        return true;
                    }

                    Intent intent1 = new Intent(PrivateAgreementWebActivity.this, LoginActivity.class);
                    intent1.putExtra("navigate_activity", i);
                    startActivity(intent1);

                    //店铺首页
                } else if (url.contains("GoToShopH5") || url.contains("GetShopGoods") || url.contains("GoToShop")) {

                    // The shop id is the last path segment, so .../GetShopGoods/7 gives 7.
                    String[] strings = url.split("/");
                    Intent intent2 = new Intent(PrivateAgreementWebActivity.this, ShopInfoActivity.class);
                    intent2.putExtra("corporation_id", strings[strings.length - 1]);
                    startActivity(intent2);

                    //分享
                } else if (url.contains("#share#>name=")) {

                    try {
                        // Fields are taken by position. For #share#>name=A&img=B&desc=C&link=D,
                        // img is A, desc is B after AppConfig.toFullImgUrl, name is C and link is
                        // D. A missing separator throws, and the catch only logs it.
                        String[] url_split = url.split("#share#>name=");
                        String[] str = url_split[url_split.length - 1].split("&img=");
                        String img = str[0];
                        String[] str4 = str[1].split("&desc=");
                        String desc = str4[0];
                        desc = AppConfig.toFullImgUrl(desc);
                        String[] stra = str4[1].split("&link=");
                        String name = stra[0];
                        String link = stra[1];
                        ShareUtils.showShareMenu(PrivateAgreementWebActivity.this, img, name, link, desc);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A link that matches no marker is loaded only if it is on the whitelist.
                    loadWhitelistedUrl(url);
                }

                return true;

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Shows the page's own title in place of the one from the launch extra.
                toolbarTitle.setText(view.getTitle());
            }
        });
    }

    /**
     * The single gate for loading pages. A URL on UrlFilter's whitelist is loaded; anything else
     * leaves the current page in place and shows a toast.
     */
    public void loadWhitelistedUrl(String url) {
        if (UrlFilter.isInWhiteList(getApplicationContext(), url)) {
            webView.loadUrl(url);
        } else {
            ToastUtils.show("非白名单链接");
        }
    }

    private void setupWebView() {

        WebSettings webSettings = webView.getSettings();

        webSettings.setLoadWithOverviewMode(true);
        // 支持JavaScript
        webSettings.setJavaScriptEnabled(true);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        webView.addJavascriptInterface(this, "android"); //给JS对象设置别名为android

        // The launch URL passes the same whitelist check as followed links.
        loadWhitelistedUrl(eventUrl);
    }

    @OnClick({R.id.toolbar_share})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_share) {
            if ("2".equals(shareType)) {
                webView.loadUrl("javascript:ShareInfo()");//直接掉JS内的方法
            }
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_private_agreenment_web;
    }


    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up first steps back through the web history. With no history left, it launches
        // event_intent if one is present, then performs normal up navigation.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            Intent intent = getIntent().getParcelableExtra("event_intent");
            if (intent != null)
                startEventIntent(intent);
            return super.onSupportNavigateUp();
        }
        return true;
    }

    @JavascriptInterface
    public void callToApp(final String phoneJson) {

        // JSON that fails to parse, or has no phone value, is ignored. Otherwise the number is
        // copied to the clipboard on the UI thread.
        final Phone phoneInfo = JsonUtils.fromJson(phoneJson, Phone.class);

        if (phoneInfo == null || TextUtils.isEmpty(phoneInfo.phone)) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PhoneUtils.copyToClipboard(phoneInfo.phone, PrivateAgreementWebActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Follows the same order as onSupportNavigateUp: web history, then the optional
        // event_intent, then the default back behaviour.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            Intent intent = getIntent().getParcelableExtra("event_intent");
            if (intent != null)
                startEventIntent(intent);
            super.onBackPressed();
        }
    }

    private void startEventIntent(Intent intent) {
        // Starts the intent only if it resolves to an activity in this app's own package;
        // otherwise it does nothing.
        ComponentName component = intent.resolveActivity(getPackageManager());
        if (component == null || !getPackageName().equals(component.getPackageName())) {
            return;
        }
        // Removes the URI read and write grant flags, so the launch passes on no URI permissions.
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        // Fixes the intent to the component just checked, so it starts exactly there.
        intent.setComponent(component);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Tears down the web view through WebCookieUtil before the activity is destroyed.
        WebCookieUtil.destroyWebView(webView);
        super.onDestroy();
    }
}
