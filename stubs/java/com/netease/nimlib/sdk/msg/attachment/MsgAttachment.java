// Stand-in for the NetEase NIM SDK's message attachment type
// (com.netease.nimlib.sdk.msg.attachment.MsgAttachment).
package com.netease.nimlib.sdk.msg.attachment;

/**
 * Declares no methods here, unlike the SDK's MsgAttachment, which has toJson(boolean) to turn the
 * attachment into the text that is sent.
 */
public interface MsgAttachment {
}
