// Stand-in for the NetEase NIM SDK's local word filter result
// (com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult): the text after the check (the operate
// it is made with is not kept: nothing reads it).
package com.netease.nimlib.sdk.msg.model;

public class LocalAntiSpamResult {
    private final String content;

    public LocalAntiSpamResult(int operator, String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
