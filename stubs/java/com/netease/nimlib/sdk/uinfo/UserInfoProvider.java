// Stand-in for the NetEase NIM SDK's user info source (com.netease.nimlib.sdk.uinfo.UserInfoProvider)
// that the app hands over in SDKOptions. The in-memory service asks it for nothing.
package com.netease.nimlib.sdk.uinfo;

/**
 * Declares no methods here, unlike the SDK's interface, which has methods such as
 * getUserInfo(account) for the SDK to call.
 */
public interface UserInfoProvider {
}
