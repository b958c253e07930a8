// Stand-in for ShareSDK's WeChat platform name (cn.sharesdk.wechat.favorite.WechatFavorite). WeChat is not here:
// ShareSDK.getPlatform(NAME) shares through Android's share sheet.
package cn.sharesdk.wechat.favorite;

public class WechatFavorite {
    public static final String NAME = "WechatFavorite";
}
