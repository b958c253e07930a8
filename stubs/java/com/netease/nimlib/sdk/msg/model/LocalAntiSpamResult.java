// Stand-in for the NetEase NIM SDK's local word filter result
// (com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult): only its constructor, which the app's
// LocalAntiSpam and the SDK's checker call; nothing reads the result.
package com.netease.nimlib.sdk.msg.model;

public class LocalAntiSpamResult {

    public LocalAntiSpamResult(int operator, String content) {
    }
}
