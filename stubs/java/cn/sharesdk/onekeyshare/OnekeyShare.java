// Stand-in for ShareSDK's share panel (cn.sharesdk.onekeyshare.OnekeyShare): Android's share sheet
// takes the panel's place, so show hands the title, text and link to it through a Platform.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    /** The platform name the share sheet reports under. */
    private static final String SHARE_SHEET = "ShareSheet";

    private final Platform.ShareParams params = new Platform.ShareParams();
    private String url;
    private String titleUrl;
    private String siteUrl;
    private PlatformActionListener callback;

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The share sheet has no comment box. */
    public void setComment(String comment) {
    }

    /** The share sheet names no site. */
    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    /** No platform signs in here. */
    public void disableSSOWhenAuthorize() {
    }

    public void show(Context context) {
        ShareSDK.initSDK(context);
        // Only one link goes out: url, else titleUrl, else siteUrl. ShareSDK's panel instead gives
        // each platform the field meant for it.
        params.setUrl(!TextUtils.isEmpty(url) ? url : !TextUtils.isEmpty(titleUrl) ? titleUrl : siteUrl);
        Platform platform = ShareSDK.getPlatform(SHARE_SHEET);
        platform.setPlatformActionListener(callback);
        platform.share(params);
    }
}
