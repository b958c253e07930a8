/*
 * Shares a title, text, link and image through ShareSDK. showShareMenu opens the one-key share
 * menu. When sharing to one of the three WeChat platforms fails, it retries once on that same
 * platform as a plain webpage share. shareToPlatform skips the menu and shares straight to a
 * platform named by the caller. It falls back to the bundled app icon when there is no image URL
 * and shows a toast on failure.
 */
package com.dorrivel.yhw.util;

import android.content.Context;
import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;

import java.util.HashMap;

public class ShareUtils {


    public static void showShareMenu(Context context, String title, String content, String targetUrl, String imageUrl) {
        OnekeyShare onekeyShare = new OnekeyShare();
        onekeyShare.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                String name = platform.getName();
                // 微信平台分享失败时改用网页方式重新分享
                if (name.equals(Wechat.NAME) || name.equals(WechatMoments.NAME) || name.equals(WechatFavorite.NAME)) {
                    // The outer check guarantees one of these branches runs, so plat is set before
                    // it is used below.
                    Platform plat = null;
                    if (name.equals(Wechat.NAME)) {
                        plat = ShareSDK.getPlatform(Wechat.NAME);
                    } else if (name.equals(WechatMoments.NAME)) {
                        plat = ShareSDK.getPlatform(WechatMoments.NAME);
                    } else if (name.equals(WechatFavorite.NAME)) {
                        plat = ShareSDK.getPlatform(WechatFavorite.NAME);
                    }
                    // The retry carries only title, text and URL, so the image given to the menu
                    // is not sent on the second attempt.
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle(title);
                    sp.setText(content);
                    sp.setUrl(targetUrl);
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    // This listener only logs, so a failed retry does not start another retry.
                    plat.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        }
                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        @Override
                        public void onCancel(Platform platform, int i) {
                        }
                    });
                    plat.share(sp);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // targetUrl is used for the title link, the content URL and the site URL alike; comment
        // and site are left empty.
        onekeyShare.setTitle(title);
        onekeyShare.setTitleUrl(targetUrl);
        onekeyShare.setText(content);
        onekeyShare.setImageUrl(imageUrl);
        onekeyShare.setUrl(targetUrl);
        onekeyShare.setComment("");
        onekeyShare.setSite("");
        onekeyShare.setSiteUrl(targetUrl);
        // The menu is shown only after the callback and all fields are set, so the chosen platform
        // shares with these values.
        onekeyShare.show(context);
    }

    /**
     * 分享事件
     *
     * @param platform   平台 Wechat.NAME
     * @param title      标题
     * @param content    内容
     * @param targetUrl  目标地址
     * @param imageUrl   图片地址
     */
    public static void shareToPlatform(String platform, String title, String content, String targetUrl, String imageUrl) {
        // The top activity is used both to initialise the SDK here and, below, to load the
        // fallback icon from its resources.
        ShareSDK.initSDK(AppManager.getInstance().getTopActivity());
        // The WeChat friends ShareParams type is used whatever platform name is passed in.
        cn.sharesdk.wechat.friends.Wechat.ShareParams sp = new cn.sharesdk.wechat.friends.Wechat.ShareParams();
        sp.setTitle(title);
        sp.setText(content);
        sp.setUrl(targetUrl);
        // With no image URL, the app icon is decoded to a bitmap and sent as image data instead of
        // a link.
        if (StringUtils.isEmpty(imageUrl)) {
            sp.setImageData(BitmapFactory.decodeResource(AppManager.getInstance().getTopActivity().getResources(), R.mipmap.icon));
        } else {
            sp.setImageUrl(imageUrl);//网络图片url
        }
        sp.setShareType(Platform.SHARE_WEBPAGE);//设置分享类型为网页
        // The platform is found by name, e.g. Wechat.NAME as the javadoc shows.
        Platform fb = ShareSDK.getPlatform(platform);
        fb.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                ToastUtils.show("分享信息错误!");
            }
            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        fb.share(sp);
    }

}
