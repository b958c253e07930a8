/*
 * Hosts a tribe H5 page in a SimpleWebView and turns marked links into native actions. init reads
 * the page URL and title from the Intent, adds the web view to the container and configures it.
 * Every link the page opens goes through handleUrl. There it is decoded and matched against
 * markers in a fixed order: join tribe, coupon goods, claim package, my packages, share, or tribe
 * home. Anything else loads in place. Join and claim call the server and reload the starting URL
 * on success. Back walks the web history first, and onDestroy frees the web view.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.WebCookieUtil;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.data.CouponsId;
import com.dorrivel.yhw.data.service.CouponsService;
import com.dorrivel.yhw.ui.activity.coupons.CouponSrelevantListActivity;
import com.dorrivel.yhw.ui.activity.coupons.CouponsActivity;
import com.dorrivel.yhw.util.ShareUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 部落信息详情页  1个H5页面
 */

public class TribesDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_share)
    ImageView toolbarShare;
    @BindView(R.id.container)
    FrameLayout container;


    /**
     * The starting page URL. It is reloaded after join or claim succeeds, and the tribe-home link
     * takes the tribe id from it.
     */
    private String h5Url;
    SimpleWebView webView;


    @Override
    public void init(Bundle bundle) {

        // A translucent window format lets the web view's rendered content show through correctly.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        //软键盘高度挤压布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        h5Url = this.getIntent().getStringExtra("tribal_h5_url");
        String title=this.getIntent().getStringExtra("title");
        toolbarTitle.setText(title);

        webView = new SimpleWebView(this);

        container.addView(webView);

        // The share button is shown only when the Intent title is exactly one of these two
        // resource strings; otherwise it stays as the layout set it.
        if (!StringUtils.isEmpty(title) && (title.equals(getString(R.string.tribes_activity_details)) || title.equals(getString(R.string.tribes_announcement_details)))){
            toolbarShare.setVisibility(View.VISIBLE);
        }

        initWebView();
    }

    @OnClick(R.id.toolbar_share)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_share:
                // Calls the page's own wx_share JavaScript function, so sharing depends on the
                // loaded page defining it.
                webView.loadUrl("javascript:wx_share()");
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        webView.loadAllowedUrl(h5Url);
        // The web view is registered as a lifecycle observer so it follows this activity's
        // lifecycle events.
        getLifecycle().addObserver(webView);
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new SimpleWebView.WhitelistWebViewClient() {
            @Override
            public void openUrl(WebView webView, String url) {
                // Every URL the page tries to open is handed to handleUrl instead of being loaded
                // directly.
                handleUrl(webView, url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // After each page finishes, its title replaces the one from the Intent.
                toolbarTitle.setText(webView.getTitle());
            }
        });
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_tribes_details;
    }


    /**
     * 点击返回上一页面而不是退出浏览器
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps back through the web history. Only when there is none left does the
            // activity handle it and close.
            if ((webView != null) && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    private void handleUrl(WebView webView, String url) {
        try {
            // Any % not followed by two hex digits is escaped to %25 first, because URLDecoder
            // throws on a malformed escape. For example, "a%zz" becomes "a%25zz", which decodes
            // back to "a%zz".
            url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            url = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The branches are checked in order and the first match wins, so a URL holding several
        // markers takes the earliest one.
        if (url.contains("#apply_view#")){//加入部落
            // Takes the text after "tribe_id=". For "...#apply_view#?tribe_id=7" this gives "7";
            // with no "tribe_id=" nothing happens.
            String[] split = url.split("tribe_id=");
            if(split.length>1){
                joinTribe(split[1]);
            }
        }else if (url.contains("package_goods")) { //查看卡包商品
            // Takes the text between the first and second "=". For "...package_goods?id=42" this
            // gives "42".
            String[] split = url.split("=");
            if (split.length>1){
                openCouponGoods(split[1]);
            }
        } else if (url.contains("discount_goods/")) {
            // For "...discount_goods/17" this gives "17".
            String[] split = url.split("discount_goods/");
            if (split.length>1){
                openCouponGoods(split[1]);
            }
        }else if (url.contains("#gain_package#")){//领取优惠卡包
            String[] split = url.split("=");
            if (split.length>1){
                gainPackage2(split[1]);
            }
        }else if (url.contains("Corporate/card_package/my_package")){//跳转到已领取优惠卡包
            Intent intent=new Intent(this,CouponsActivity.class);
            startActivity(intent);
        }else if (url.contains("#share#")){//在APP进行分享
            try {
                String [] split = url.split("#share#>");
                // The regex consumes each label, including the "@" before it, leaving pieces
                // [prefix, name, desc, link, img]. "name=A@desc=B@link=C@img=D" gives "", "A",
                // "B", "C", "D". img is optional; a missing name, desc or link throws and is only
                // logged.
                String[] split1 = split[split.length - 1].split("name=" + "|" + "\\@desc=" + "|" + "\\@link=" + "|" + "\\@img=");
                ShareUtils.showShareMenu(this, split1[1], StringUtils.isEmpty(split1[2])?"":split1[2], split1[3], AppConfig.toFullImgUrl(split1.length>4? split1[4]:""));
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if (url.contains("#VisitorTribeHome#")){//点击跳转部落首页
            // The tribe id comes from h5Url, not from the clicked URL.
            // "…/tribe_detail/88?mac_type=APP" gives "88". If the marker is absent, the whole URL
            // up to "?mac_type=APP" is used.
            String [] split = h5Url.split("index.php/_BUSINESS/Tribe/tribe_detail/");
            String[] split1 = split[split.length - 1].split("\\?mac_type=APP");
            if (!StringUtils.isEmpty(split1[0])){
                Intent intent=new Intent(this,DivisionTribeActivity.class);
                intent.putExtra("tribal_id",split1[0]);
                intent.putExtra("tag",0);
                // user_type is passed as the int resource id, not the string it names.
                intent.putExtra("user_type",R.string.caller);
                startActivity(intent);
            }
        }else {
            // Unmatched URLs load here in their decoded form.
            webView.loadUrl(url);
        }
    }

    private void openCouponGoods(String id) {
        Intent intent=new Intent(this, CouponSrelevantListActivity.class);
        intent.putExtra("coupons_goods_id",id);
        startActivity(intent);

    }

    /**
     * Sends the tribe id to the tribe API. On success the starting page reloads so it shows the
     * new state; on error the server message is shown.
     */
    private void joinTribe(String tribeId){
        HttpRequestBuilderImpl.create(this)
                .setFlowableSilentWithLifecycle(ApiLocator.getTribeApi().getApplyView(JsonUtils.toJson(new TribeId(tribeId))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        webView.loadUrl(h5Url);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });

    }

    /**
     * Claims the coupon package through CouponsService. Success shows a toast and reloads the
     * starting page; errors show the server's message.
     */
    private void gainPackage2(String packageId){
        HttpRequestBuilderImpl.create(this)
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(CouponsService.class).gainPackage(JsonUtils.toJson(new CouponsId(packageId))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.show("领取成功");
                        webView.loadUrl(h5Url);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });

    }


    @Override
    protected void onDestroy() {
        // The web view is torn down before the superclass's destroy runs.
        WebCookieUtil.destroyWebView(webView);
        super.onDestroy();
    }

    @Override
    public void initEvent() {

    }

}
