/*
 * Shows the account-settings web page in an in-app web view and links it to native features. init
 * builds a SimpleWebView, adds it to the container and loads the page, and each finished page sets
 * the toolbar title. A URL with the #MemberInfo# marker closes the activity after half a second,
 * and other URLs load in the same view. Page file inputs open the picture selector, whose result
 * onActivityResult passes to whichever upload callback is pending. Back steps through the web
 * history until the settings page is reached.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.CountdownUtil;
import com.dorrivel.lib.util.PictureSelectorUtils;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.List;

/**
 * @desc 个人信息
 */
public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container)
    FrameLayout container;


    /**
     * Fixed when the activity is constructed. onKeyDown relies on the Member/info/Accountsettings
     * path in it to recognise the settings page.
     */
    private String accountSettingsUrl = AppConfig.getSiteUrl() + "index.php/_BUSINESS/Member/info/Accountsettings?mac_type=APP";

    private SimpleWebView webView;

    /**
     * Pending file-chooser callbacks from the web view. uploadMessage serves the single-URI
     * openFileChooser path and filePathCallback serves onShowFileChooser. Each is set before the
     * picker opens and nulled once onActivityResult answers it.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public void init(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        toolbarTitle.setText("账户设置");
        webView = new SimpleWebView(this);
        container.addView(webView);
        // Reports RESULT_OK to the caller up front, whatever later happens on the page.
        setResult(RESULT_OK);
        setupWebView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.simple_web_view_layout;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initEvent() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView.loadAllowedUrl(accountSettingsUrl);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new SimpleWebView.WhitelistWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                toolbarTitle.setText(view.getTitle());
            }

            @Override
            public void onUrlLoading(WebView view, String url) {
                Log.e("webview", " " + url);
                // The marker URL itself is never loaded. Every other URL is loaded into this same
                // view.
                if (url.contains("#MemberInfo#")) {
                    // Close the page shortly after the member info has been saved
                    CountdownUtil.countdownMillis(500L)
                            .as(RxLifecycleUtils.bindLifecycle(UserInfoActivity.this))
                            .subscribe(new DisposableSubscriber() {
                                @Override
                                public void onNext(Object o) {
                                    onDelay((Long) o);
                                }

                                public void onDelay(Long l) {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                // The activity finishes when the 500 ms countdown completes, not
                                // in onNext.
                                @Override
                                public void onComplete() {
                                    finish();
                                }
                            });
                } else {
                    view.loadUrl(url);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                launchFilePicker();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                UserInfoActivity.this.filePathCallback = filePathCallback;
                launchFilePicker();
                // Returning true tells the web view that the chooser is handled and
                // filePathCallback will be answered later.
                return true;
            }
        });
    }

    private void launchFilePicker() {
        // Opens the picture selector as set up by PictureSelectorUtils. The choice returns to
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelectorUtils.configureSelector(PictureSelector.create(this), true, 2, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success only the first selected item is passed on, as a file URI. On any other result
        // code, each pending callback gets null so the page's file input is released, and is then
        // cleared.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                File file = new File(selectList.get(0).getPath());
                // From Lollipop on, the answer goes to filePathCallback as a one-element array.
                // Older versions get it through uploadMessage as a single URI. If the matching
                // callback is not pending, nothing is sent.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    if (filePathCallback == null) {
                        return;
                    }
                    if (Uri.fromFile(file) != null) {
                        filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(file)});
                    } else {
                        filePathCallback.onReceiveValue(new Uri[]{});
                    }
                    filePathCallback = null;
                } else {
                    if (uploadMessage == null) {
                        return;
                    }
                    uploadMessage.onReceiveValue(Uri.fromFile(file));
                    uploadMessage = null;
                }
            }
        } else {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here only when the web view has history. On any page but the settings
        // page (matched in either capitalisation of AccountSettings) it goes back one step, and on
        // the settings page it finishes the activity. Without history, default Back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                if (!webView.getUrl().contains("Member/info/AccountSettings") && !webView.getUrl().contains("Member/info/Accountsettings")) {
                    webView.goBack();
                } else {
                    finish();
                }
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView = null;
    }
}
