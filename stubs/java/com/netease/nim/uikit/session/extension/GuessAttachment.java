// Stand-in for the app's NIM finger-guessing game attachment (com.netease.nim.uikit.session.extension.GuessAttachment).
// No message here carries one.
package com.netease.nim.uikit.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class GuessAttachment implements MsgAttachment {

    public enum Guess {
        Rock("[石头]"), Paper("[布]"), Scissors("[剪刀]");

        private final String desc;

        Guess(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }

    private final Guess value;

    public GuessAttachment(Guess value) {
        this.value = value;
    }

    public Guess getValue() {
        return value;
    }
}
