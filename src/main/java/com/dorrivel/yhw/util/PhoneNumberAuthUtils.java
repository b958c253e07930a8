/*
 * Sets up the phone-number login SDK through PhoneNumberAuthHelper and turns its result codes into
 * user messages. setupPhoneAuth passes the SDK secret to the helper and then calls
 * configureAuthUi. configureAuthUi replaces any earlier custom layout with one whose back button
 * closes the login page, then applies the page's colours, offsets and agreement links.
 * handleAuthCode works on its own: it stays silent for codes starting with 7 and for 600000 and
 * 600001, and otherwise shows one toast through ToastUtils.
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

/**
 * 号码认证工具类
 */
public class PhoneNumberAuthUtils {
    
    /**
     * 设置号码认证配置
     * @param phoneNumberAuthHelper 号码认证助手
     * @param context 上下文
     */
    public static void setupPhoneAuth(PhoneNumberAuthHelper phoneNumberAuthHelper, Context context) {
        // 号码认证SDK密钥
        String secretInfo = "YOUR_AUTH_SDK_SECRET";
        //设置PhoneNumberAuthHelper的AuthSDKInfo
        phoneNumberAuthHelper.setAuthSDKInfo(secretInfo);
        //授权页配置
        configureAuthUi(phoneNumberAuthHelper, context);
    }
    
    /**
     * 配置授权页UI
     * @param phoneNumberAuthHelper 号码认证助手
     * @param context 上下文
     */
    private static void configureAuthUi(PhoneNumberAuthHelper phoneNumberAuthHelper, Context context) {
        //清除授权页配置信息
        phoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        // Both XML and view registrations are cleared first, so a repeat call leaves only the
        // layout added below instead of keeping earlier ones next to it.
        phoneNumberAuthHelper.removeAuthRegisterViewConfig();
        
        //添加自定义view
        phoneNumberAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_one_key_login, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // The lookup runs in onViewCreated, once layout_one_key_login has been set
                        // up, so ivBack is looked up in that custom layout.
                        View backBtn = findViewById(R.id.ivBack);
                        backBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping back closes the authorization page through the helper
                                // captured from the enclosing call.
                                phoneNumberAuthHelper.quitLoginPage();
                            }
                        });
                    }
                }).build());
        
        // 设置授权页UI配置
        int color = ContextCompat.getColor(context, R.color.colorPrimary);
        // The vertical offsets stack the elements: slogan at 150, number at 190, login button at
        // 250 with height 48 so it ends at 298, and the switch line at 328, 30 below the button.
        // Changing one offset without the others can make them overlap. The status bar and web
        // pages share colorPrimary, and both agreement links take their URLs from APIConstants.
        phoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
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
                .setAppPrivacyOne("《服务协议》", APIConstants.getServiceAgreementUrl())
                .setAppPrivacyTwo("《隐私政策》", APIConstants.getPrivacyPolicyUrl())
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogBtnToastHidden(false)
                .create());
    }
    
    /**
     * 处理返回码
     * @param code 返回码
     */
    public static void handleAuthCode(String code) {
        // An empty or null code returns early, which also keeps the substring(0, 1) below from
        // failing on an empty string.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // 以下7开头的返回码及600000、600001无需提示
        if("7".equals(code.substring(0, 1))) {
            // These branches are empty, so every code starting with 7, listed or not, ends without
            // a toast; for example, 700009 does nothing.
            if ("700000".equals(code)) {
            } else if ("700001".equals(code)) {
            } else if ("700002".equals(code)) {
            } else if ("700003".equals(code)) {
            } else if ("700004".equals(code)) {
            } else if ("700005".equals(code)) {
            }
        }else {
            // 600000 and 600001 are matched only to skip the toast. Any code not listed, such as
            // 600003, drops to the final generic message.
            if ("600000".equals(code)) {
            } else if ("600001".equals(code)) {
            } else if ("600002".equals(code)) {//唤起授权页失败
                ToastUtils.show("唤起授权页失败，建议使用其他登录方式");
            } else if ("600004".equals(code)) {//获取运营商配置信息失败
                ToastUtils.show("获取运营商配置信息失败，建议使用其他登录方式");
            } else if ("600005".equals(code)) {//手机终端不安全
                ToastUtils.show("手机终端不安全，建议使用其他登录方式");
            } else if ("600006".equals(code)) {//没有开启读取手机状态权限
                ToastUtils.show("读取手机状态权限未授权，请授权后重试");
            } else if ("600007".equals(code)) {//无sim卡
                ToastUtils.show("未检测到sim卡,请检查SIM卡后重试");
            } else if ("600008".equals(code)) {//蜂窝网络未开启
                ToastUtils.show("蜂窝网络未开启,请开启移动网络后重试");
            } else if ("600009".equals(code)) {
                ToastUtils.show("无法判断运营商，建议使用其他登录方式");
            } else if ("600013".equals(code)) {
                ToastUtils.show("运营商维护升级，建议使用其他登录方式");
            } else if ("600014".equals(code)) {
                ToastUtils.show("运营商维护升级，建议使用其他登录方式");
            } else if ("600015".equals(code)) {//请求超时
                ToastUtils.show("请求超时，请稍后重试");
            } else if ("网络错误".equals(code)) {
                // This branch compares the code with a literal text message rather than a numeric
                // code, so it fires only when the caller passes that exact string.
                ToastUtils.show("网络错误，请检查移动网络后重试");
            } else {
                ToastUtils.show("无法授权，请检查移动网络后重试或使用其他登录方式");
            }
        }
    }
}
