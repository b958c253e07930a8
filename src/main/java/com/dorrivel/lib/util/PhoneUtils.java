/*
 * Checks and formats phone numbers and starts phone actions. The validators match the whole string
 * against fixed regular expressions, and isValidPhone accepts either form. maskPhone hides the
 * middle digits for display. dialPhone and callPhone build a "tel:" URI and request CALL_PHONE
 * through RxPermissions. On a grant they open the dialer with ACTION_DIAL, and otherwise they show
 * a toast; dialPhone works on the activity AppManager reports as top, callPhone on the caller's
 * activity.
 */
package com.dorrivel.lib.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class PhoneUtils {

    /**
     * 检测是否手机号码是否合法
     * 包括手机和八位数字手机
     *
     * @param phoneNum 手机号码
     * @return 合法返回true, 不合法返回false
     */
    public static boolean isValidPhone(String phoneNum) throws PatternSyntaxException {
        // Short-circuits: if the eleven-digit check matches, the eight-digit pattern is never
        // compiled.
        return isMobilePhone(phoneNum) || isEightDigitPhone(phoneNum);
    }

    /**
     * 检测是否手机号码是否合法
     *
     * @param phoneNum 手机号码
     * @return 合法返回true, 不合法返回false
     */
    public static boolean isMobilePhone(String phoneNum) throws PatternSyntaxException {
        // Anchored at both ends, so the whole string must be one of the listed three-digit
        // prefixes followed by exactly eight digits, eleven in all; "13812345678" matches through
        // 13[0-9] plus "12345678", and a twelfth digit fails at the $ anchor.
        String pattern = "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|166|198|199|(147))\\d{8}$";
        // The pattern is compiled again on every call.
        Pattern p = Pattern.compile(pattern);
        return p.matcher(phoneNum).matches();
    }

    /**
     * 是否是八位数字手机
     *
     * @param phoneNum 手机号码
     * @return 合法返回true, 不合法返回false
     */
    public static boolean isEightDigitPhone(String phoneNum) throws PatternSyntaxException {
        // Exactly eight digits whose first is 5, 6, 8 or 9: "91234567" matches, while "71234567"
        // and "9123456" do not.
        String pattern = "^(5|6|8|9)\\d{7}$";
        Pattern p = Pattern.compile(pattern);
        return p.matcher(phoneNum).matches();
    }

    /**
     * 模糊手机号
     *
     * @param phoneNum 需要模糊的手机号码
     */
    public static String maskPhone(String phoneNum) {
        // Empty input returns an empty string at once, without running the regex.
        if (StringUtils.isEmpty(phoneNum)) {
            return "";
        }
        // Unanchored, so each run of eleven digits keeps its first three and last four and has the
        // middle four replaced, for example "13812345678" becomes "138****5678"; a string with no
        // such run comes back unchanged.
        return phoneNum.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
    }

    /**
     * 呼叫电话
     */
    public static void dialPhone(String phone){
        // TextUtils.isEmpty is true for null as well as "", so such input does nothing.
        if (!TextUtils.isEmpty(phone)) {
            Uri uri = Uri.parse("tel:" + phone);
            dialUri(uri);
        }
    }

    /**
     * 呼叫电话
     */
    public static void callPhone(final String phone, final FragmentActivity activity) {
        if (!TextUtils.isEmpty(phone)) {
            final Uri uri = Uri.parse("tel:" + phone);
            try {
                new RxPermissions(activity)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // aBoolean is true only when CALL_PHONE is granted; ACTION_DIAL
                                // then opens the dialer with the number filled in.
                                if (aBoolean) {
                                    if (uri != null) {
                                        activity.startActivity(new Intent(Intent.ACTION_DIAL).setData(uri));
                                    }
                                } else {
                                    ToastUtils.show("请前往应用管理，授权拨打电话权限");
                                }
                            }
                        });
            } catch (Exception e) {
                // Exceptions raised while setting up the request are printed and swallowed, so the
                // caller gets no failure signal.
                e.printStackTrace();
            }
        }
    }

    /**
     * 使用系统自带的dialer应用拨打电话
     */
    @SuppressLint("CheckResult")
    public static void dialUri(final Uri uri) {
        try {
            // The top activity is looked up again inside the callback rather than captured, so the
            // dialer starts from whatever activity is on top when the permission result arrives.
            new RxPermissions(AppManager.getInstance().getTopActivity())
                    .request(Manifest.permission.CALL_PHONE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                if (uri != null) {
                                    AppManager.getInstance().getTopActivity().startActivity(new Intent(Intent.ACTION_DIAL).setData(uri));
                                }
                            } else {
                                ToastUtils.show("请前往应用管理，授权拨打电话权限");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 复制到剪切板
     */
    public static void copyToClipboard(String phone, Context context) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", phone);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        // The confirmation toast uses the passed context and is shown after setPrimaryClip
        // returns.
        Toast.makeText(context, "联系方式以复制到剪贴板", Toast.LENGTH_SHORT).show();
    }
}
