/*
 * Sets up the phone-number auth helper for one-key login and turns its result codes into toasts.
 * setUpOneKeyLogin passes the SDK info and then calls configureAuthPage. That method replaces
 * earlier layout registrations with a custom layout whose back icon closes the auth page, and
 * applies the page's colours, positions and privacy links. showAuthError is separate: given a
 * result code, it either shows a matching toast or stays silent.
 */
package com.dorrivel.yhw.util;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;

public class OneKeyLoginConfig {

    // 一键登录SDK密钥
    private static final String authSdkInfo = "YOUR_AUTH_SDK_INFO";

    /**
     * 初始化一键登录
     */
    public static void setUpOneKeyLogin(final PhoneNumberAuthHelper helper,Context context) {

        helper.setAuthSDKInfo(authSdkInfo);

        //设置页面样式
        configureAuthPage(helper,context);
    }

    private static void configureAuthPage(final PhoneNumberAuthHelper helper,Context context) {
        // Clearing earlier XML and view registrations first means only the layout added below
        // applies, even if setup runs again on the same helper.
        helper.removeAuthRegisterXmlConfig();
        helper.removeAuthRegisterViewConfig();

        helper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder().setLayout(R.layout.layout_one_key_login, new AbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                // The lookup runs inside the inflated layout_one_key_login, so ivBack must exist
                // in that layout for the click listener to attach.
                final View backView = findViewById(R.id.ivBack);
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击左上角返回图标退出授权页
                        helper.quitLoginPage();
                    }
                });
            }
        }).build());

        // One primary colour is reused for the status bar and the web page nav bar, so both match
        // the app theme.
        int color = ContextCompat.getColor(context, R.color.colorPrimary);
        // The vertical offsets stack the page top-down: slogan at 150, number at 190, a 48-high
        // login button at 250 and the switch link at 328. The two app privacy links take their
        // addresses from ApiUrls.
        helper.setAuthUIConfig(
                new AuthUIConfig.Builder()
                        .setStatusBarColor(color)
                        .setLightColor(false)
                        .setNavHidden(true)
                        .setLogoHidden(true)
                        .setSloganOffsetY(150)
                        .setSloganTextSize(14)
                        .setNumFieldOffsetY(190)
                        .setLogBtnOffsetY(250)
                        .setLogBtnHeight(48)
                        .setLogBtnTextColor(Color.parseColor("#333333"))
                        .setLogBtnBackgroundPath("submit_style2")
                        .setSwitchOffsetY(328)
                        .setCheckboxHidden(false)
                        .setWebNavColor(color)
                        .setAppPrivacyOne("《服务协议》", ApiUrls.getServiceAgreementUrl())
                        .setAppPrivacyTwo("《隐私政策》", ApiUrls.getPrivacyPolicyUrl())
                        .setVendorPrivacyPrefix("《")
                        .setVendorPrivacySuffix("》")
                        .setLogBtnToastHidden(false)
                        .create());
    }

    public static void showAuthError(String resultCode)
    {
        // Null or empty codes return here, which also keeps substring(0,1) below from throwing on
        // an empty string.
        if (TextUtils.isEmpty(resultCode)) {
            return;
        }
        // Any code whose first character is 7 is ignored without a toast, as are exactly 600000
        // and 600001.
        if ("7".equals(resultCode.substring(0,1))) {
            // 7 开头的返回码不提示
        } else if ("600000".equals(resultCode) || "600001".equals(resultCode)) {
            // 600000、600001 不提示
        } else {
            // Each listed code maps to its own message; for example "600015" reaches the timeout
            // message, while an unlisted code such as "600003" falls through to the generic
            // message at the end.
            if ("600002".equals(resultCode)) {
                ToastUtils.show("唤起授权页失败，建议使用其他登录方式");
            } else if ("600004".equals(resultCode)) {
                ToastUtils.show("获取运营商配置信息失败，建议使用其他登录方式");
            } else if ("600005".equals(resultCode)) {
                ToastUtils.show("手机终端不安全，建议使用其他登录方式");
            } else if ("600006".equals(resultCode)) {
                ToastUtils.show("读取手机状态权限未授权，请授权后重试");
            } else if ("600007".equals(resultCode)) {
                ToastUtils.show("未检测到sim卡,请检查SIM卡后重试");
            } else if ("600008".equals(resultCode)) {
                ToastUtils.show("蜂窝网络未开启,请开启移动网络后重试");
            } else if ("600009".equals(resultCode)) {
                ToastUtils.show("无法判断运营商，建议使用其他登录方式");
            } else if ("600013".equals(resultCode)) {
                ToastUtils.show("运营商维护升级，建议使用其他登录方式");
            } else if ("600014".equals(resultCode)) {
                ToastUtils.show("运营商维护升级，建议使用其他登录方式");
            } else if ("600015".equals(resultCode)) {
                ToastUtils.show("请求超时，请稍后重试");
            } else if ("网络错误".equals(resultCode)) {
                ToastUtils.show("网络错误，请检查移动网络后重试");
            } else {
                ToastUtils.show("无法授权，请检查移动网络后重试或使用其他登录方式");
            }
        }
    }
}
