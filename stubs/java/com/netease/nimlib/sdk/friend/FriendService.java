// Stand-in for the NetEase NIM SDK's friend service (com.netease.nimlib.sdk.friend.FriendService):
// friendships kept in memory for every account and changed by the logged-in one. A request that
// needs verification changes nothing until the other account accepts it.
package com.netease.nimlib.sdk.friend;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Each friendship is stored on both accounts, so one account's change shows for the other at once.
 */
public class FriendService {

    /** account -> its friends */
    private final Map<String, Set<String>> friends = new HashMap<>();

    public InvocationFuture<Void> addFriend(AddFriendData data) {
        String me = NIMClient.getService(AuthService.class).getAccount();
        if (me == null || data == null || TextUtils.isEmpty(data.getAccount())) {
            return InvocationFuture.failed(InvocationFuture.CODE_FORBIDDEN);
        }
        // A verify request reaches nobody here and changes nothing; in the SDK the other account
        // gets it as a system message.
        if (data.getVerifyType() == VerifyType.DIRECT_ADD) {
            befriend(me, data.getAccount());
        }
        return InvocationFuture.success(null);
    }

    /** Answers the request of account; accepting makes both friends. */
    public InvocationFuture<Void> ackAddFriendRequest(String account, boolean agree) {
        String me = NIMClient.getService(AuthService.class).getAccount();
        if (me == null || TextUtils.isEmpty(account)) {
            return InvocationFuture.failed(InvocationFuture.CODE_FORBIDDEN);
        }
        if (agree) {
            befriend(me, account);
        }
        return InvocationFuture.success(null);
    }

    public InvocationFuture<Void> deleteFriend(String account) {
        String me = NIMClient.getService(AuthService.class).getAccount();
        if (me == null) {
            return InvocationFuture.failed(InvocationFuture.CODE_FORBIDDEN);
        }
        if (!set(friends, me).remove(account)) {
            return InvocationFuture.failed(InvocationFuture.CODE_NOT_FOUND);
        }
        set(friends, account).remove(me);
        NIMClient.getService(FriendServiceObserve.class).notifyFriendChanged();
        return InvocationFuture.success(null);
    }

    private void befriend(String me, String other) {
        set(friends, me).add(other);
        set(friends, other).add(me);
        NIMClient.getService(FriendServiceObserve.class).notifyFriendChanged();
    }

    private static Set<String> set(Map<String, Set<String>> map, String account) {
        Set<String> set = map.get(account);
        if (set == null) {
            set = new HashSet<>();
            map.put(account, set);
        }
        return set;
    }
}
