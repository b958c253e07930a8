// Part of the NetEase NIM SDK stand-in (com.netease.nimlib.sdk.msg.attachment): the picture of an
// image message, kept as the local file it was sent from.
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment implements MsgAttachment {
    private final String path;
    private final String displayName;

    public ImageAttachment(String path, String displayName) {
        this.path = path;
        this.displayName = displayName;
    }

    public String getPath() {
        return path;
    }

    public String getDisplayName() {
        return displayName;
    }
}
