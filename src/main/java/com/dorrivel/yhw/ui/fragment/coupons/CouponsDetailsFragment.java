/*
 * Shows a coupon-package detail page in a web view and turns certain in-page links into native
 * actions. init builds the page address from the hosting activity's intent extras, and
 * setupWebView, reached through initData, loads that address. It also drives the progress bar from
 * load progress and routes link clicks. Links naming package goods open a list screen with the id
 * taken from the link, links tagged for claiming call gainCoupon, and all other links load in the
 * same web view. After a successful claim the original address is reloaded, and onDestroy tears
 * the web view down.
 */
package com.dorrivel.yhw.ui.fragment.coupons;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.WebCookieUtil;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.CouponsId;
import com.dorrivel.yhw.data.service.CouponsService;
import com.dorrivel.yhw.ui.activity.coupons.CouponSrelevantListActivity;
import com.dorrivel.yhw.util.ApiUrls;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 优惠券详情
 */
public class CouponsDetailsFragment extends BaseFragment {

    @BindView(R.id.coupons_details_webview)
    SimpleWebView couponsDetailsWebview;
    @BindView(R.id.coupons_details_web_progressbar)
    ProgressBar couponsDetailsWebProgressbar;

    /**
     * Read from the intent in init; it is only used to build url when the boolean extra is false.
     */
    private String couponId;
    /**
     * Detail page address, built once in init and reused both by setupWebView and by the reload
     * after a successful claim.
     */
    private String url;

    public static CouponsDetailsFragment newInstance() {

        Bundle args = new Bundle();

        CouponsDetailsFragment fragment = new CouponsDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_coupons_details_or_getcoupons_h5;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        couponId = getActivity().getIntent().getStringExtra("coupons_details_id");
        boolean getCouponsBoolean = getActivity().getIntent().getBooleanExtra("get_coupons_boolean", false);
        String getCoupons = getActivity().getIntent().getStringExtra("get_coupons");
        // When the flag is true, the "get_coupons" string already carries a query, so the app
        // marker is appended with '&'. Otherwise the coupon id gets "/1" and starts a new query
        // with '?'. Example: id "7" gives getCardPackageDetailUrl("7/1?mac_type=APP").
        if (getCouponsBoolean) {
            url = ApiUrls.getCardPackageDetailUrl(getCoupons + "&mac_type=APP");
        } else {
            url = ApiUrls.getCardPackageDetailUrl(couponId + "/1" + "?mac_type=APP");
        }
    }

    @Override
    public void initData() {
        super.initData();
        setupWebView();
    }

    private void setupWebView() {
        // Settings are applied before loading, so the first page already runs scripts and uses the
        // wide viewport. url must already have been set by init.
        WebSettings settings = couponsDetailsWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        couponsDetailsWebview.loadAllowedUrl(url);
        couponsDetailsWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // The null check covers progress callbacks that arrive after unbind has cleared
                // the bound fields.
                if (couponsDetailsWebProgressbar != null) {
                    // Above 95 the bar is hidden, below 95 a hidden bar is shown again, and at
                    // exactly 95 its visibility is left alone. The progress value is set in every
                    // case, so 40 shows the bar at 40 and 100 hides it.
                    if (i > 95) {
                        couponsDetailsWebProgressbar.setVisibility(View.GONE);
                    } else if (i < 95 && couponsDetailsWebProgressbar.getVisibility() == ProgressBar.GONE) {
                        couponsDetailsWebProgressbar.setVisibility(View.VISIBLE);
                    }
                    couponsDetailsWebProgressbar.setProgress(i);
                }
                super.onProgressChanged(webView, i);
            }
        });
        couponsDetailsWebview.setWebViewClient(new SimpleWebView.WhitelistWebViewClient() {
            @Override
            public void openUrl(WebView webView, String url) {
                // Links are matched by substring in this order, so a link containing both markers
                // is handled as a goods link.
                if (url.contains("package_goods")) {
                    // The id is whatever sits between the first and second '='. For example,
                    // "...package_goods?id=42" splits into ["...package_goods?id", "42"], giving
                    // "42". A link without '=' yields one piece and is ignored.
                    String[] s = url.split("=");
                    if (s.length > 1) {
                        String idString = s[1];
                        Intent intent = new Intent(getContext(), CouponSrelevantListActivity.class);
                        intent.putExtra("coupons_goods_id", idString);
                        startActivity(intent);
                    }
                } else if (url.contains("#gain_package#")) {
                    String[] s = url.split("=");
                    if (s.length > 1) {
                        String idString = s[1];
                        gainCoupon(idString);
                    }
                } else {
                    // Links that match neither marker stay inside this web view.
                    webView.loadUrl(url);
                }
            }
        });
    }

    /**
     * Posts the claim key as a JSON CouponsId body, passing this fragment along with the request,
     * and reports the outcome with a toast.
     */
    private void gainCoupon(String key) {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(CouponsService.class)
                        .gainPackage(JsonUtils.toJson(new CouponsId(key))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.show("领取成功");
                        // Reloads the detail page from the stored url so the page shows its state
                        // after the claim.
                        couponsDetailsWebview.loadUrl(url);
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        // On failure the page is not reloaded; only the exception's error message
                        // is shown.
                        ToastUtils.show(exception.getErrorMessage());
                    }
                });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the superclass teardown runs.
        WebCookieUtil.destroyWebView(couponsDetailsWebview);
        super.onDestroy();
    }
}
