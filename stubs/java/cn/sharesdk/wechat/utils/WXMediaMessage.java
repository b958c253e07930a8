// Stand-in for ShareSDK's WeChat message (cn.sharesdk.wechat.utils.WXMediaMessage).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    /** The payload, such as a WXAppExtendObject. */
    public Object mediaObject;
}
