// Stand-in for the app's NIM custom message attachment (com.netease.nim.uikit.session.extension.RTSAttachment):
// the app only tells it apart by its type. No message here carries one.
package com.netease.nim.uikit.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class RTSAttachment implements MsgAttachment {
}
