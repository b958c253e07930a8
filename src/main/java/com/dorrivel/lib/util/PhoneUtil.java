/*
 * Validates phone numbers and emails with regular expressions, masks a number's middle digits, and
 * starts a phone call from the top activity reported by AppManager. callPhone first needs the
 * CALL_PHONE permission, then asks for confirmation in a dialog before opening the dialer.
 */
package com.dorrivel.lib.util;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.dorrivel.lib.ui.view.OverallSingleDiaLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class PhoneUtil
{

    /**
     * 验证手机号（中国大陆或香港）
     */
    public static boolean isValidPhone(String string) throws PatternSyntaxException {
        try {
            // Any exception from either check is printed and reported as an invalid number.
            return (isMainlandMobile(string) || isHongKongPhone(string));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 验证中国大陆手机号
     */
    public static boolean isMainlandMobile(String string) throws PatternSyntaxException {
        // Accepts exactly 11 digits starting with 1, e.g. "13812345678".
        String regExp = "^[1]\\d{10}$";
        if (string == null || string.length() == 0) {
            return false;
        }
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(string);
        return m.matches();
    }

    /**
     * 验证香港手机号
     */
    public static boolean isHongKongPhone(String string) throws PatternSyntaxException {
        // Accepts exactly 8 digits starting with 5, 6, 8 or 9, e.g. "91234567".
        String regExp = "^(5|6|8|9)\\d{7}$";
        if (string == null || string.length() == 0) {
            return false;
        }
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(string);
        return m.matches();
    }

    //隐藏手机号中间4位
    public static String maskPhone(String original) {
        // Every run of 11 digits keeps its first 3 and last 4: "13812345678" becomes
        // "138****5678"; shorter strings are returned unchanged.
        return original.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static boolean isEmail(String email)
    {
        String regex = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
        return Pattern.matches(regex, email);
    }

    public static void callPhone(final String phone) {
        if (StringUtils.isEmpty(phone))
            return;
        // Without the permission it only requests it, with request code 1, and returns; no call
        // starts, so the caller must invoke callPhone again once it is granted.
        if (ContextCompat.checkSelfPermission(AppManager.getInstance().getTopActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(AppManager.getInstance().getTopActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
        }
		else
        {
			try
			{
				OverallSingleDiaLog.getInstance(AppManager.getInstance()
						.getTopActivity(),
						AppManager.getInstance()
								.getTopActivity()
								.getLifecycle()).newBuilder()
						.setMessage("提示")
						.setTitle("是否确定拨打\n" + phone)
						.setNegativeButton("取消", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(final DialogInterface dialog, final int which)
							{
								dialog.dismiss();
							}
						})
						.setPositiveButton("拨打", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(final DialogInterface dialog, final int which)
							{
								// ACTION_DIAL opens the dialer with the number filled in; the user
								// still has to place the call.
								AppManager.getInstance()
										.getTopActivity()
										.startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" +
												phone)));
								dialog.dismiss();
							}
						})
						.build(new String[0])
						.show();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

        }
    }
}
