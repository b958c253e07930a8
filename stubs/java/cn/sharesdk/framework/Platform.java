// Stand-in for ShareSDK's share platform (cn.sharesdk.framework.Platform): a share hands the title,
// text and link to Android's share sheet (ACTION_SEND), where the user picks the app, and reports
// to the listener whether the sheet opened.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

public class Platform {

    public static final int SHARE_WEBPAGE = 1;
    private static final int ACTION_SHARE = 1;

    /** What to share. */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String imageUrl;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /** Shared as the link when there is no other. */
        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /** The share sheet takes text, so every share goes out as a titled link. */
        public void setShareType(int shareType) {
        }
    }

    private final Context context;
    private final String name;
    private PlatformActionListener listener;

    Platform(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        // The link sent is url, or imageUrl when url is empty; unlike ShareSDK, no picture is
        // sent, so an image share arrives in the other app as its address in the text.
        String link = !TextUtils.isEmpty(params.url) ? params.url : params.imageUrl;
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{params.text, link}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.title)
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            if (context == null) {
                throw new IllegalStateException("ShareSDK.initSDK was not called");
            }
            context.startActivity(Intent.createChooser(send, params.title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE, e);
            }
            return;
        }
        // onComplete comes as soon as the sheet opens, whatever the user then picks; onCancel is
        // never called here, while ShareSDK reports the platform's own result, a cancelled share
        // included.
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
