// Stand-in for the NetEase NIM SDK's friend change observers
// (com.netease.nimlib.sdk.friend.FriendServiceObserve).
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;

/**
 * Changes are reported by FriendService in this process, not pushed by a server.
 */
public class FriendServiceObserve {

    private final ObserverList<FriendChangedNotify> friendChanged = new ObserverList<>();

    public void observeFriendChangedNotify(Observer<FriendChangedNotify> observer, boolean register) {
        friendChanged.observe(observer, register);
    }

    void notifyFriendChanged() {
        friendChanged.notify(new FriendChangedNotify());
    }
}
