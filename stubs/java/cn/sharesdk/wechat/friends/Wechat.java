// Stand-in for ShareSDK's WeChat platform name (cn.sharesdk.wechat.friends.Wechat). WeChat is not here:
// ShareSDK.getPlatform(NAME) shares through Android's share sheet.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";

    /** WeChat's share data: a picture's bytes besides the common fields. */
    public static class ShareParams extends cn.sharesdk.framework.Platform.ShareParams {
        /** The share sheet takes text, so the picture is left out. */
        public void setImageData(android.graphics.Bitmap imageData) {
        }
    }
}
