// Stand-in for ShareSDK's WeChat platform name (cn.sharesdk.wechat.moments.WechatMoments). WeChat is not here:
// ShareSDK.getPlatform(NAME) shares through Android's share sheet.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
