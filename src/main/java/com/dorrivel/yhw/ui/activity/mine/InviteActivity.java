/*
 * Shows the signed-in user's invite QR code and lets them share it as an image. initData builds
 * the bar-code request and loadBarCode runs it; if the reply reports an expired login, it re-logs
 * in by token and re-issues the same request before the image is shown. The resolved image address
 * is kept in qrCodeUrl, which the share button reads, so sharing only works after a successful
 * load has set it.
 */
package com.dorrivel.yhw.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.data.flowable.BaseSubscriber;
import com.dorrivel.lib.data.flowable.RetryWhenProcess;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.helper.login.LoginManager;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.data.model.response.user.BarCode;
import com.dorrivel.yhw.data.service.UserService;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * 邀请好友二维码页面
 */

public class InviteActivity extends BaseActivity {

    private static final String TAG = "InviteActivity";

    @BindView(R.id.code)
    ImageView code;

    /**
     * Empty until a bar-code reply has been handled; onClick treats the empty string as "still
     * loading".
     */
    private String qrCodeUrl = "";


    @Override
    public int getLayoutRes() {
        return R.layout.activity_invite_n;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initData() {
        // The service is created on every initData call, and the request itself runs only when
        // loadBarCode subscribes.
        UserService userService = RetrofitManager.createService(UserService.class);

        loadBarCode(userService.getBarCode());

    }

    private void loadBarCode(Flowable<BarCode> barCodeFlowable) {
        barCodeFlowable.flatMap((Function<BarCode, Publisher<BarCode>>) barCode -> {
                    // 登录失效时先用 token 重新登录，再重新请求二维码
                    if (barCode.getResponseMessage() != null && "error".equals(barCode.getResponseMessage().messageType) && "5".equals(barCode.getResponseMessage().errorType)) {
                        // The token re-login is retried through RetryWhenProcess, and only its
                        // final result reaches the inner flatMap.
                        return LoginManager.wakeUpByToken(this).retryWhen(new RetryWhenProcess())
                                .flatMap(new Function<HttpResult<LoginInfo>, Flowable<BarCode>>() {
                                    @Override
                                    public Flowable<BarCode> apply(HttpResult<LoginInfo> httpResult) throws Exception {
                                        // Any messageType other than "error" counts as a
                                        // successful re-login.
                                        if (!"error".equals(httpResult.responseMessage.messageType)) {

                                            try {
                                                // A failure to store the user info is only printed;
                                                // the bar code is still re-requested.
                                                AppConfig.setUserInfo(httpResult.data.userSimpleInfo);
                                            } catch (Exception ignored) {
                                                ignored.printStackTrace();
                                            }
                                            // Re-subscribing the original Flowable sends the
                                            // bar-code request again, and its result goes straight
                                            // downstream without passing through this expiry check
                                            // a second time.
                                            return barCodeFlowable;
                                        } else {
                                            // The login screen is opened with NEW_TASK, so it can
                                            // be started from this non-UI callback context.
                                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/yhw/LoginActivity")
                                                    .withBoolean("login_logout", true)
                                                    .withBoolean("login_error", true)
                                                    .withString("login_error_content", "登录信息失效，请重新登录!")
                                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    .navigation();
                                            // Emitting an error ends the stream, so success never
                                            // runs and qrCodeUrl stays empty.
                                            return Flowable.error(new ResponseMessageException(httpResult.responseMessage));
                                        }
                                    }
                                });
                    } else {
                        // Replies without the expiry marker pass through unchanged, including
                        // other error types.
                        return Flowable.just(barCode);
                    }
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.<BarCode>bindLifecycle(this))
                .subscribe(new BaseSubscriber<BarCode>(this) {
                    @Override
                    public void success(BarCode response) {
                        showBarCode(response);
                    }


                    //显示二维码
                    public void showBarCode(BarCode response) {
                        try {
                            // Setting qrCodeUrl here is what unlocks sharing in onClick.
                            qrCodeUrl = response.data;

                            // Only addresses containing this upload prefix are rewritten; any
                            // other address is loaded as returned.
                            if (qrCodeUrl.contains("http://test.shop.example/uploads/")) {
                                if (AppConfig.getSiteUrl().contains("shop.example")) {
                                    qrCodeUrl = qrCodeUrl.replace("http://test.shop.example/uploads/", "http://images.shop.example/");
                                } else {
                                    qrCodeUrl = qrCodeUrl.replace("http://test.shop.example/uploads/", "http://images.shop.example/");
                                }
                            }
                        } catch (Exception e) {
                            // A failure while reading or rewriting the address is printed and the
                            // Glide load below still runs.
                            e.printStackTrace();
                        }

                        // dontTransform loads the code without cropping or scaling changes, and
                        // DiskCacheStrategy.ALL caches both the source and the decoded image on
                        // disk.
                        Glide.with(InviteActivity.this).load(qrCodeUrl).apply(new RequestOptions().dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL)).into(code);

                    }

                });
    }


    @OnClick(R.id.share)
    public void onClick() {

        // Blocks sharing before a reply arrives or after the load failed, since qrCodeUrl is still
        // empty in both cases.
        if (qrCodeUrl.equals("")) {
            ToastUtils.show("二维码正在加载,加载完后,再选择分享吧.");
            return;
        }

        showShareMenu(qrCodeUrl);
    }

    //分享二维码图片
    private void showShareMenu(String qrUrl) {
        // The SDK is initialised on every share tap, before OnekeyShare is built.
        ShareSDK.initSDK(InviteActivity.this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // Only an image URL is given to the share menu, with no title or text.
        oks.setImageUrl(qrUrl);
        oks.show(InviteActivity.this);
    }

}
