// Stand-in for the NetEase NIM SDK's message factory (com.netease.nimlib.sdk.msg.MessageBuilder):
// messages from the logged-in account, to be sent through MsgService.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new IMMessage(sessionId, sessionType, me(), text, null);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        // Only path and name are kept; the SDK's attachment also records file size and picture
        // dimensions.
        return new IMMessage(sessionId, sessionType, me(), null, new ImageAttachment(file.getPath(), displayName));
    }

    private static String me() {
        return NIMClient.getService(AuthService.class).getAccount();
    }
}
