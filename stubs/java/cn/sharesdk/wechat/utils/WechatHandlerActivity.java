// Stand-in for ShareSDK's WeChat callback screen (cn.sharesdk.wechat.utils.WechatHandlerActivity).
// Only the WeChat app starts it with a message, and WeChat is not here: started otherwise, it has
// nothing to hand on and closes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** WeChat asks this app for a message. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat shows a message from this app. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
