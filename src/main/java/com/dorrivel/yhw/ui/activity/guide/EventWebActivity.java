/*
 * Shows a web event page in a SimpleWebView that is built in code and added to the layout's
 * container, and opens native screens for certain link patterns instead of loading them. init
 * reads the title and URL extras, creates the view and loads the URL through setupWebView.
 * initEvent installs the client that routes links and, after each page finishes, asks the page
 * whether to show the share icon. The shareType field carries that answer from the page-finished
 * callback to the share click. Back and up navigation go through the web history first, then
 * optionally launch an intent passed as "event_intent" and leave.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorrivel.lib.data.Phone;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.PhoneUtils;
import com.dorrivel.lib.util.WebCookieUtil;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.activity.coupons.CouponsDetailsActivity;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;
import com.dorrivel.yhw.ui.activity.search.ProductListActivity;
import com.dorrivel.yhw.ui.activity.shop.DetailActivity;
import com.dorrivel.yhw.ui.activity.shop.ShopInfoActivity;
import com.dorrivel.yhw.util.ShareUtils;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * @DESC 活动页
 */
public class EventWebActivity extends BaseActivity {

    public static final String EXTRA_EVENT_NAME = "event_name";
    public static final String EXTRA_EVENT_URL = "event_url";

    /**
     * Not bound by Butter Knife: it is created in init and stays null until then, yet the
     * navigation and destroy methods use it directly.
     */
    SimpleWebView webView;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_share)
    ImageView toolbar_share;

    /**
     * Set from the page's checkNavigationBarBtnChange result. "2" is the only value that shows the
     * share icon and makes the share click do anything; a result that cannot be parsed resets it
     * to an empty string.
     */
    private String shareType = "";
    private String eventName, eventUrl;

    @Override
    public void init(Bundle savedInstanceState) {
        //设置window格式为半透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Resize the window when the soft keyboard opens, and keep the keyboard hidden when the
        // page first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        eventName = getIntent().getStringExtra(EXTRA_EVENT_NAME);
        eventUrl = getIntent().getStringExtra(EXTRA_EVENT_URL);
        toolbarTitle.setText(eventName);
        webView = new SimpleWebView(this);
        // Exposes callToApp to page scripts as android.callToApp.
        webView.addJavascriptInterface(this, "android"); //给JS对象设置别名为android
        container.addView(webView);
        //init web
        setupWebView();
    }

    @Override
    public void initEvent() {

        // Each URL is tested against the markers below in order, and the first match wins. For
        // example, a share link whose text also contains detail/ opens DetailActivity, not the
        // share menu. Only the final branch loads anything in the web view.
        webView.setWebViewClient(new SimpleWebView.WhitelistWebViewClient() {
            @Override
            public void openUrl(com.tencent.smtt.sdk.WebView view, String url) {
                //商品
                if (url.contains("detail/")) {

                    // The text after detail/ must begin with a decimal id; otherwise parseInt
                    // throws NumberFormatException, and nothing here catches it.
                    String[] strings = url.split("detail/");
                    Intent intent = new Intent(EventWebActivity.this, DetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The id is the text after the first "detail/", up to any '?', '#' or '/'.
                    // For example, ".../detail/123" and ".../detail/123?x=1" both give id 123.
                    bundle.putInt("id", Integer.parseInt(strings[1].split("[?#/]")[0]));
                    intent.putExtras(bundle);
                    startActivity(intent);

                    //商品列表
                } else if (url.contains("/wechat_search_goods")) {

                    // Uses the text between the first '?' and any second one, URL-decoded as
                    // UTF-8, so q=a%20b becomes q=a b. A URL with no '?' starts nothing.
                    String[] strings = url.split("\\?");

                    Intent intent2 = new Intent(EventWebActivity.this, ProductListActivity.class);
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


                    Intent i = new Intent(EventWebActivity.this, CouponsDetailsActivity.class);
                    i.putExtra("get_coupons_boolean", true);
                    // Everything after the marker, including any query string, becomes the
                    // get_coupons value.
                    i.putExtra("get_coupons", url.split("Corporate/card_package/details/")[1]);

                    // Logged-in users go straight to the coupon screen. Everyone else gets
                    // LoginActivity, with the coupon intent attached as navigate_activity.
                    if (DisplayUtils.isLoggedIn(view.getContext())) {
                        startActivity(i);
                        return;
                    }

                    Intent intent1 = new Intent(EventWebActivity.this, LoginActivity.class);
                    intent1.putExtra("navigate_activity", i);
                    startActivity(intent1);

                    //店铺首页
                } else if (url.contains("GoToShopH5") || url.contains("GetShopGoods") || url.contains("GoToShop")) {

                    // The shop id is the last path segment, so .../GoToShop/42 gives 42.
                    // String.split drops trailing empty strings, so .../GoToShop/42/ also gives
                    // 42.
                    String[] strings = url.split("/");
                    Intent intent2 = new Intent(EventWebActivity.this, ShopInfoActivity.class);
                    intent2.putExtra("corporation_id", strings[strings.length - 1]);
                    startActivity(intent2);

                    //分享
                } else if (url.contains("#share#>name=")) {

                    try {
                        // Fields are taken by position. For ...#share#>name=A&img=B&desc=C&link=D,
                        // img gets A, desc gets B after AppConfig.toFullImgUrl, name gets C and
                        // link gets D. A missing separator throws ArrayIndexOutOfBoundsException,
                        // the catch below only logs it, and no menu appears.
                        String[] url_split = url.split("#share#>name=");
                        String[] str = url_split[url_split.length - 1].split("&img=");
                        String img = str[0];
                        String[] str4 = str[1].split("&desc=");
                        String desc = str4[0];
                        desc = AppConfig.toFullImgUrl(desc);
                        String[] stra = str4[1].split("&link=");
                        String name = stra[0];
                        String link = stra[1];
                        ShareUtils.showShareMenu(EventWebActivity.this, img, name, link, desc);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any other link goes to SimpleWebView.loadAllowedUrl rather than to a direct
                    // load.
                    webView.loadAllowedUrl(url);
                }
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
                super.onPageFinished(view, url);
                // Replaces the title taken from the launch extra with the loaded page's own title.
                toolbarTitle.setText(view.getTitle());
                // The script's return value arrives as a JSON string, and its "type" field decides
                // whether the share icon shows.
                webView.evaluateJavascript("javascript:checkNavigationBarBtnChange()", new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object value) {
                        parseType((String) value);
                    }

                    public void parseType(String json) {
                        try {
                            JSONObject object = JSONObject.parseObject(json);
                            shareType = object.getString("type");
                        } catch (Exception e) {
                            shareType = "";
                        }
                        // Posted with runOnUiThread so that the icon's visibility is changed on
                        // the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if ("2".equals(shareType)) {
                                    toolbar_share.setVisibility(View.VISIBLE);
                                } else {
                                    toolbar_share.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
            }
        });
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

        // The launch URL goes through the same loadAllowedUrl path as followed links; a missing
        // EXTRA_EVENT_URL is passed on as null.
        webView.loadAllowedUrl(eventUrl);
    }

    @OnClick({R.id.toolbar_share})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_share) {
            // A click does nothing unless the last finished page reported type 2; in that case it
            // runs the page's ShareInfo function.
            if ("2".equals(shareType)) {
                webView.loadUrl("javascript:ShareInfo()");//直接掉JS内的方法
            }
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_event_web;
    }


    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up first steps back through the web history. Only when no history is left does it launch
        // event_intent, if one was supplied, and then perform normal up navigation.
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

        // JSON that fails to parse, or that has no phone value, is ignored. Otherwise the number
        // is copied to the clipboard on the UI thread.
        final Phone phoneInfo = JsonUtils.fromJson(phoneJson, Phone.class);

        if (phoneInfo == null || TextUtils.isEmpty(phoneInfo.phone)) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PhoneUtils.copyToClipboard(phoneInfo.phone, EventWebActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Follows the same order as onSupportNavigateUp: web history first, then the optional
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
        // The intent is started only if it resolves to an activity in this app's own package;
        // otherwise it is dropped without any message.
        ComponentName component = intent.resolveActivity(getPackageManager());
        if (component == null || !getPackageName().equals(component.getPackageName())) {
            return;
        }
        // Clears the read and write URI grant flags, so starting the intent passes on no URI
        // permissions.
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        // Fixes the intent to the component just checked, so it cannot resolve to a different
        // activity when started.
        intent.setComponent(component);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Tears down the web view through WebCookieUtil before the activity's own destruction
        // runs.
        WebCookieUtil.destroyWebView(webView);
        super.onDestroy();
    }
}
