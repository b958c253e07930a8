// Stand-in for the NetEase NIM UIKit's recalled-message tip (com.netease.nim.uikit.api.wrapper.MessageRevokeTip).
package com.netease.nim.uikit.api.wrapper;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageRevokeTip {

    /** The text left in place of a message that revokeAccount recalled. */
    public static String getRevokeTipContent(IMMessage message, String revokeAccount) {
        String account = revokeAccount != null ? revokeAccount : message.getFromAccount();
        if (account != null && account.equals(NimUIKit.getAccount())) {
            return "你撤回了一条消息";
        }
        return UserInfoHelper.getUserDisplayName(account) + " 撤回了一条消息";
    }
}
