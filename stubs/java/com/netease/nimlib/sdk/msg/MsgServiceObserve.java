// Part of the NetEase NIM SDK stand-in (com.netease.nimlib.sdk.msg): observers of new messages.
// Every message sent through MsgService is handed to them, as the only party that can send here.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class MsgServiceObserve {

    private final ObserverList<List<IMMessage>> receive = new ObserverList<>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        receive.observe(observer, register);
    }

    void notifyReceive(List<IMMessage> messages) {
        receive.notify(messages);
    }
}
