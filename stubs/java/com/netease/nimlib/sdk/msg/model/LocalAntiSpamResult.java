// Stand-in for the NetEase NIM SDK's local word filter result
// (com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult): what to do with a text, and the text.
package com.netease.nimlib.sdk.msg.model;

public class LocalAntiSpamResult {
    private final int operator;
    private final String content;

    public LocalAntiSpamResult(int operator, String content) {
        this.operator = operator;
        this.content = content;
    }

    public int getOperator() {
        return operator;
    }

    public String getContent() {
        return content;
    }
}
