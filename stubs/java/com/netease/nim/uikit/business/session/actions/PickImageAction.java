// Stand-in for the NetEase NIM UIKit's picture action of a chat input panel
// (com.netease.nim.uikit.business.session.actions.PickImageAction): the subclass picks a file and
// the action sends it into the session of its container.
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public abstract class PickImageAction {

    /** The chat screen an action works in. */
    public static class Container {
        public final Activity activity;
        public final String account;
        public final SessionTypeEnum sessionType;

        public Container(Activity activity, String account, SessionTypeEnum sessionType) {
            this.activity = activity;
            this.account = account;
            this.sessionType = sessionType;
        }
    }

    private Container container;

    /**
     * The icon, title and multiple choice are for an input panel's button; this stand-in's chat
     * screen has a text box only, so they are not kept.
     */
    protected PickImageAction(int iconResId, int titleId, boolean multiSelect) {
    }

    public abstract void onClick();

    protected abstract void onPicked(File file);

    public void setContainer(Container container) {
        this.container = container;
    }

    public Container getContainer() {
        return container;
    }

    public Activity getActivity() {
        return container.activity;
    }

    public String getAccount() {
        return container.account;
    }

    public SessionTypeEnum getSessionType() {
        return container.sessionType;
    }

    protected void sendMessage(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }
}
