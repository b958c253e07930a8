/*
 * Builds the SDKOptions the messaging SDK is started with. getSDKOptions fills in the storage,
 * thumbnail, read-receipt and notification-text settings, and takes its storage root from
 * getAppCacheDir. The status bar notification config is built separately.
 * loadStatusBarNotificationConfig makes the defaults and registers them with YunXinCache.
 * initStatusBarNotificationConfig merges those defaults with the config saved in UserPreferences,
 * saves the merged result and sets it on the options. The single static notifierCustomization
 * instance is shared by every options object that getSDKOptions returns.
 */
package com.netease.nim.uikit.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import com.netease.nim.uikit.api.wrapper.MessageRevokeTip;
import com.netease.nim.uikit.api.wrapper.NimUserInfoProvider;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nim.uikit.impl.UserPreferences;
import com.netease.nim.uikit.impl.cache.YunXinCache;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.IOException;

/**
 * 云信服务SDK配置信息
 * <p/>
 */
public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();
        // The root is the external cache dir when there is one, otherwise a package-named folder
        // on external storage, and "/nim" is appended in both cases.
        options.sdkStorageRootPath = getAppCacheDir(context) + "/nim"; // 选填, SDK存储文件根目录
        options.databaseEncryptKey = "NETEASE"; // 配置数据库加密秘钥

        options.preloadAttach = true; // 选填，是否预加载附件
        options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge(); // 选填，设置附件缩略图的尺寸大小
        options.userInfoProvider = new NimUserInfoProvider(context); // 选填，用户信息提供者
        options.messageNotifierCustomization = notifierCustomization; // 自定义通知文案

        options.sessionReadAck = true; // 选填，开启已读提示
        options.animatedImageThumbnailEnabled = true; // 选填，该选项控制是否生成Gif的缩略图
        options.asyncInitSDK = true;
        options.reducedIM = false;
        // 是否检查 Manifest 中的配置
        options.checkManifestConfig = false;
        // 群消息已读回执
        options.enableTeamMsgAck = false;
        options.shouldConsiderRevokedMessageUnreadCount = true;
        options.loginCustomTag="登录自定义字段";
        return options;
    }

    static public String getAppCacheDir(Context context) {
        String result = null;
        try {
            // getExternalCacheDir returns null when external storage is unavailable, so it is
            // checked before getCanonicalPath is called. An IOException also leaves result null.
            result = context.getExternalCacheDir() != null ? context.getExternalCacheDir().getCanonicalPath() : null;
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A null or empty result falls back to external storage. The package name there comes from
        // YunXinCache's context, not from the context argument.
        if (TextUtils.isEmpty(result)) {
            result = Environment.getExternalStorageDirectory().toString()
                    + "/" + YunXinCache.getContext().getPackageName();
        }

        return result;
    }

    /**
     * Merges the saved status bar notification config with the defaults
     * and applies the result to the SDK options.
     */
    private static void initStatusBarNotificationConfig(SDKOptions options) {
        // load default config
        StatusBarNotificationConfig config = loadStatusBarNotificationConfig();
        // When nothing is saved, the defaults are used unchanged and then saved.
        StatusBarNotificationConfig configCopy = UserPreferences.getStatusConfig();
        if (configCopy != null) {
            // keep the saved config, take these fields from the defaults
            configCopy.notificationEntrance = config.notificationEntrance;
            configCopy.notificationFolded = config.notificationFolded;
            configCopy.notificationColor = config.notificationColor;
            config = configCopy;
        }
        // save config and update option
        UserPreferences.setStatusConfig(config);
        options.statusBarNotificationConfig = config;
    }

    /**
     * load SDK notification config
     */
    private static StatusBarNotificationConfig loadStatusBarNotificationConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationFolded = true; // 通知栏是否可以折叠
        config.ledARGB = Color.GREEN; // 指示灯颜色
        config.ledOnMs = 1000; // 指示灯亮起 以及 暗去的时长 单位 ms
        config.ledOffMs = 1500;
        config.showBadge = true; //是否在角标上显示未读信息数
        // The fresh defaults are handed to YunXinCache on every call, even when
        // initStatusBarNotificationConfig then uses the saved config instead.
        YunXinCache.setNotificationConfig(config);
        return config;
    }

    /**
     * 通知文案定制
     */
    private static MessageNotifierCustomization notifierCustomization = new MessageNotifierCustomization() {
        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            return null; // 采用SDK默认文案
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            return null; // 采用SDK默认文案
        }

        @Override
        public String makeRevokeMsgTip(String s, final IMMessage message) {
            // The revoke tip text comes from MessageRevokeTip, given the revoked message and the
            // string the SDK passes in.
            return MessageRevokeTip.getRevokeTipContent(message, s);
        }
    };
}
