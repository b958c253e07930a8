/*
 * Handles WeChat callbacks through ShareSDK's WechatHandlerActivity. A message request from WeChat
 * brings this app forward through its own launch intent, and a message shown from WeChat toasts
 * its extInfo text when it carries an app-extend object.
 */
package com.dorrivel.yhw.sharesdk.wxapi;

import android.content.Intent;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.dorrivel.lib.util.ToastUtils;

public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null) {
            Intent iLaunchMyself = getPackageManager()
                    .getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // Other media types are ignored, since only a WXAppExtendObject is read for extInfo.
        if (msg != null && msg.mediaObject != null && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject appDate = (WXAppExtendObject) msg.mediaObject;
            ToastUtils.show(appDate.extInfo);
        }
    }
}
