// Stand-in for the NetEase NIM SDK's friend list change event
// (com.netease.nimlib.sdk.friend.model.FriendChangedNotify): tells observers that the friends of
// the logged-in account changed; they read the list again.
package com.netease.nimlib.sdk.friend.model;

/**
 * Carries no data here, unlike the SDK's event, which lists the added or updated friends and the
 * deleted accounts.
 */
public class FriendChangedNotify {
}
