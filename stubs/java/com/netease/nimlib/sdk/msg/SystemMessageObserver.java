// Stand-in for the NetEase NIM SDK's system message observers
// (com.netease.nimlib.sdk.msg.SystemMessageObserver). System messages come from other accounts'
// devices; none are connected to this in-memory service, so none arrive.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

public class SystemMessageObserver {

    private final ObserverList<SystemMessage> receive = new ObserverList<>();

    public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) {
        receive.observe(observer, register);
    }
}
