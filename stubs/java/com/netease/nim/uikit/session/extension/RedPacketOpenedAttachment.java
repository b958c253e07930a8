// Stand-in for the app's NIM "red packet opened" attachment (com.netease.nim.uikit.session.extension.RedPacketOpenedAttachment).
// No message here carries one.
package com.netease.nim.uikit.session.extension;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class RedPacketOpenedAttachment implements MsgAttachment {

    private final String sendAccount;
    private final String openAccount;

    public RedPacketOpenedAttachment(String sendAccount, String openAccount) {
        this.sendAccount = sendAccount;
        this.openAccount = openAccount;
    }

    /** Who opened whose red packet, told from the side of the logged-in account. */
    public String getDesc(SessionTypeEnum sessionType, String contactId) {
        String me = NimUIKit.getAccount();
        String opener = openAccount.equals(me) ? "你" : UserInfoHelper.getUserDisplayName(openAccount);
        String owner = !sendAccount.equals(me) ? UserInfoHelper.getUserDisplayName(sendAccount)
                : openAccount.equals(me) ? "自己" : "你";
        return opener + "领取了" + owner + "的红包";
    }
}
